/*
 * Lists the app's tracked screens, each tied to the string sent for it; getValue returns a
 * constant's value, the same as reading value directly.
 */
package com.tp.tracking.event

enum class ScreenName(val value: String) {
    HOME("home"),
    NEW_RINGTONE("newringtone"),
    TOPDOWN("topdown"),
    TRENDS("trends"),
    DETAIL("detail"),
    SETTING_SUCCESS("settingsuccess"),
    COLLECTION("collection"),
    CATEGORY("category"),
    SEARCH("search"),
    SEARCH_RESULT("search_result"),
    PERSONAL("personal"),
    DOWNLOAD("downloaded"),
    FAVORITE("favorites"),
    SETTINGS("settings"),
    FAQ("faq"),
    POLICY("policy"),
    REQUEST_NEW_RING("requestnewring"),
    NEW("new"),
    /**
     * TRENDING carries the same string as TRENDS, so the sent value alone cannot tell these two
     * constants apart.
     */
    TRENDING("trends"),
    INTRO1("intro1"),
    INTRO2("intro2"),
    AGE("age"),
    HOME_RINGTONES("home_ringtones"),
    HOME_NOTIFY("home_notify"),
    HOME_ALARM("home_alarm"),
    HOME_SMS("home_sms"),
    SEARCH_BAR("search_bar"),
    ME("me"),
    SETTING("setting"),
    SPLASH("splash"),
    WELCOME_BACK("welcome_back"),
    WELCOME_BACK1("welcomeback1"),
    WELCOME_BACK2("welcomeback2"),
    HOME_3D("home_3d"),
    HOME_LIVE("home_live"),
    PREVIEW("preview");

    companion object {

        /**
         * Takes a non-null constant, so it never returns null.
         */
        fun getValue(screenName: ScreenName): String = screenName.value
    }
}
