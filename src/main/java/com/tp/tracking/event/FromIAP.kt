/*
 * Enumerates the source labels that lead into the IAP flow, each paired with a fixed string, and
 * getValue returns the string of the given constant.
 */
package com.tp.tracking.event

/**
 * The value is the exact string emitted, and its casing differs between constants (camelCase such
 * as dialogRw, lowercase with underscores such as home_freetrial), so any comparison must match it
 * character for character.
 */
enum class FromIAP(val value: String) {
    DIALOG_REWARD("dialogRw"),
    DIALOG_REQUEST_REWARD("dialogRwRequest"),
    DIALOG_REWARD_EXPLAIN("dialogRwExp"),
    LEFT_MENU("leftmenu"),
    REQUEST("request"),
    REQUEST_EXP("requestExp"),
    SETTING("setting"),
    TOP_BAR("topbar"),
    NTF_IN_APP("ntfInApp"),
    NTF_OUT_APP("ntfOutApp"),
    PREMIUM("premium"),
    EXPIRE_VIP("expirevip"),
    DETAIL_BANNER("detailBanner"),
    DOWNLOAD("download"),
    FAVORITE("favorites"),
    BACKDETAIL("backdetail"),
    BANNER_PREMIUM("bannerpremium"),
    HOME("home"),
    HOME_FREE_TRIAL("home_freetrial"),
    TRY_FREE("tryfree"),
    DIALOG_REWARD_VIP("dialogRwVip"),
    GIFT("gift"),
    DETAIL_BANNER_FREE_TRIAL("detailbanner_freetrial"),
    BACK_DETAIL_FREE_TRIAL("backdetail_freetrial"),
    BANNER_PROFILE("banner_profile"),
    BANNER_PROFILE_FREE_TRIAL("banner_profile_freetrial"),
    RING_VIP("ring_vip"),
    NO_ADS_DETAIL_BANNER("noads_detailbanner"),
    NO_ADS_BACK_DETAIL("noads_backdetail "),
    FREE_PLAN_DETAIL_BANNER("freeplan_detailbanner"),
    FREE_PLAN_BACK_DETAIL("freeplan_backdetail"),
    HOME_NO_FREE_TRIAL("home_nofreetrial"),
    HOME_FREE_TRIAL_WORK("home_freetrialworks"),
    HOME_TRY_FREE_TRIAL("home_tryfreetrial"),
    GIFT_SALE_OFF("giftsaleoff");

    /**
     * FromIAP.getValue(GIFT) yields "gift", the same as reading GIFT.value directly.
     */
    companion object {
        /**
         * Return the source referrer to IAP
         */
        fun getValue(fromUI: FromIAP): String {
            return fromUI.value
        }
    }
}
