/*
 * Holds mutable search tracking values, and every field starts with a default value.
 */
package com.tp.tracking.model

import com.tp.tracking.event.SearchFrom
import com.tp.tracking.event.SearchType

class TrackingSearch {
    //Listen
    var searchFrom: SearchFrom = SearchFrom.KEYWORD
    var searchType: SearchType = SearchType.KEYWORD
    var keyword: String = ""
    var size: Int = -1 //Default
    /**
     * Starts at -1, the same default as size.
     */
    var searchTime: Int = -1
}
