/*
 * Enumerates search kinds, each paired with a string; getValue returns that string for a constant.
 */
package com.tp.tracking.event

enum class SearchType(val value: String) {
    KEYWORD("keyword"),
    COLLECTION("collection"),
    CATEGORY("category"),
    HASHTAG("hashtag");

    companion object {

        fun getValue(type: SearchType): String = type.value
    }
}
