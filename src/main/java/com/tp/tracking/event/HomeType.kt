/*
 * Names the home variants with string labels; getValue returns a constant's label, so TOP_DOWN
 * gives "topdown", while S1 to S4 keep their uppercase.
 */
package com.tp.tracking.event

enum class HomeType(val value: String) {
    NONE("none"),
    NEW("new"),
    TRENDS("trends"),
    TOP_DOWN("topdown"),
    GLOBAL("global"),
    OFFLINE("offline"),
    AMAZON("amazon"),
    S1("S1"),
    S2("S2"),
    S3("S3"),
    S4("S4");

    companion object {
        /**
         * Return the value of the home type.
         */
        fun getValue(contentType: HomeType): String {
            return contentType.value
        }
    }
}
