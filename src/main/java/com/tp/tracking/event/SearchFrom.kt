/*
 * Enumerates where a search started, each constant paired with the string that getValue returns.
 */
package com.tp.tracking.event

enum class SearchFrom(val value: String) {
    KEYWORD("keyword"),
    SEARCH_TREND("search_trend"),
    SUGGESTION("suggestion");

    companion object {

        fun getValue(from: SearchFrom): String = from.value
    }
}
