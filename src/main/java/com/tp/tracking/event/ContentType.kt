/*
 * Maps each content source kind to its capitalised display string; getValue returns that string
 * for the given constant.
 */
package com.tp.tracking.event

enum class ContentType(val value: String) {
    ADS("Ads"),
    DATA_PRO("RingPro"),
    DATA_SITE("RingSite"),
    RING_GLOBAL("RingGlobal"),
    RING_HASHTAG("RingHashtag"),
    RING_AI("RingAI");

    companion object {
        fun getValue(appType: ContentType): String {
            return appType.value
        }
    }
}
