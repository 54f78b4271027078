/*
 * Maps online state to an integer code: 1 for online and 0 for offline.
 */
package com.tp.tracking.event

enum class OnlineType(val value: Int) {
    ONLINE(1),
    OFFLINE(0);

    companion object {
        fun getValue(isOnline: OnlineType): Int {
            return isOnline.value
        }
    }
}
