/*
 * Pairs each event category with a fixed string label, which getValue returns unchanged for any
 * given constant.
 */
package com.tp.tracking.event

enum class EventType(val value: String) {
    ADS("Ads"),
    CONTENT("Content"),
    KEYWORD("Keyword"),
    Other("Other");

    companion object {
        /**
         * Return the event type
         */
        fun getValue(eventType: EventType): String {
            return eventType.value
        }
    }
}
