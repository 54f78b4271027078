/*
 * String labels for each country type, read through value or the companion getValue().
 */
package com.tp.tracking.event

enum class COUNTRY_TYPE(val value: String) {
    OFFLINE("offline"), LANG("lang"), IPINFO("ipinfo"), TPSERVER("tpserver"), INFORIP("infoip ");

    companion object {
        fun getValue(type: COUNTRY_TYPE): String {
            return type.value
        }
    }
}
