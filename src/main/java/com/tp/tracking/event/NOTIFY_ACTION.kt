/*
 * Lists notification actions, each with the lowercase string code it is reported under.
 */
package com.tp.tracking.event

enum class NOTIFY_ACTION(val value: String) {
    OPENNTF("opened"),
    SENDNTF("sended"),
    RECEIVENTF("received");

    companion object {
        fun getValue(action: NOTIFY_ACTION): String = action.value
    }
}
