/*
 * Names notification request conditions with lowercase wire strings in value; getValue returns the
 * value of the PlayStateType it receives.
 */
package com.tp.tracking.event

enum class ConditionNotifyRequest(val value: String) {
    NONE("none"),
    DOWNLOAD("download"),
    FAVORITE("favorite"),
    RATE("rate"),
    VIEW_IAP("view_iap");


    companion object {
        fun getValue(playStateType: PlayStateType): String? {
            return playStateType.value
        }
    }
}
