/*
 * Play states with the string each is sent as; NULL has a null value, so toBundle omits the field.
 */
package com.tp.tracking.event

enum class PlayStateType(val value: String?) {
    NULL(null), NOT_START("not_start"), FAILED("failed");

    companion object {
        fun getValue(playStateType: PlayStateType): String? {
            return playStateType.value
        }
    }
}
