/*
 * Says whether a notification came online or offline, as lowercase string codes.
 */
package com.tp.tracking.event

enum class NOTIFY_FROM(val value: String) {
    ONLINE("online"),
    OFFLINE("offline");

    companion object {
        fun getValue(from: NOTIFY_FROM): String = from.value
    }
}
