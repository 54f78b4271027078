/*
 * Lists screens and UI sources, each paired with the lowercase string reported for it, and
 * getValue returns that string as is. The strings do not always match the constant names, so
 * callers that compare or log values should use the value field rather than the enum name.
 */
package com.tp.tracking.event

enum class UIType(val value: String) {
    NONE("none"),
    HOME("home"),
    TRENDS("trends"),
    PREMIUM("premium"),
    NEWRINGTONE("newringtone"),
    TOPDOWN("topdown"),
    NOTIFICATION("notification"),
    SEARCH("search"),
    REQUESTLIST("requestlist"),
    DOWNLOADED("downloaded"),
    /**
     * The sent value is plural, so it differs from the constant name.
     */
    FAVORITE("favorites"),
    FAQ("faq"),
    POLICY("policy"),
    REQUEST_NEW_RING("requestnewring"),
    SETTING_SUCCESS("settingsuccess"),
    SETTING("setting"),
    SPLASH("splash"),
    CATEGORY("category"),
    COLLECTION("collection"),
    HASHTAG("hashtag"),
    BACKGROUND("background"),
    LIST("list"),
    DETAIL("detail"),
    PERSONAL("personal"),
    AGE("age"),
    WELCOME("welcome"),
    /**
     * Values mix styles: some keep underscores between words while others drop them.
     */
    DIALOG_DOWNLOAD_RWD("dialog_downloadrwd"),
    HOME_FREE_TRIAL("home_freetrial"),
    HOME_RINGTONES("home_ringtones"),
    HOME_NOTIFY("home_notify"),
    HOME_SMS("home_sms"),
    HOME_ALARM("home_alarm"),
    EXPLORE("explore"),
    SEARCH_RESULT("search_result"),
    CATE_IN_DETAIL("cate_in_detail");

    companion object {
        fun getValue(fromUI: UIType): String {
            return fromUI.value
        }
    }
}
