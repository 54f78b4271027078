/*
 * Maps each setting outcome to its tracked string; getValue returns that string unchanged.
 */
package com.tp.tracking.event

enum class SettingStateType(val value: String) {
    NOT_PERMISSION("not_permission"),
    CANCEL("cancel"),
    FAIL("fail"),
    SUCCESS("success");

    companion object {
        fun getValue(settingStateType: SettingStateType): String {
            return settingStateType.value
        }
    }
}
