/*
 * Table of int ids: literal fields grouped by letter, then named fields read from R.layout. Every
 * field is public static and not final, so values are set when the class loads, but any code can
 * reassign them.
 */
package app.core;

public final class MiscIds {
    /**
     * Each upper-case letter A to Z has a single literal field, with no numbered companion.
     */
    public static int miscUpperA = 2131624038;
    public static int miscUpperB = 2131624039;
    public static int miscUpperC = 2131624040;
    public static int miscUpperD = 2131624041;
    public static int miscUpperE = 2131624042;
    public static int miscUpperF = 2131624043;
    public static int miscUpperG = 2131624057;
    public static int miscUpperH = 2131624058;
    public static int miscUpperI = 2131624059;
    public static int miscUpperJ = 2131624060;
    public static int miscUpperK = 2131624061;
    public static int miscUpperL = 2131624062;
    public static int miscUpperM = 2131624063;
    public static int miscUpperN = 2131624064;
    public static int miscUpperO = 2131624065;
    public static int miscUpperP = 2131624066;
    public static int miscUpperQ = 2131624067;
    public static int miscUpperR = 2131624068;
    public static int miscUpperS = 2131624076;
    public static int miscUpperT = 2131624077;
    public static int miscUpperU = 2131624078;
    public static int miscUpperV = 2131624079;
    public static int miscUpperW = 2131624081;
    public static int miscUpperX = 2131624082;
    public static int miscUpperY = 2131624083;
    public static int miscUpperZ = 2131624084;


    /**
     * Lower-case letters A to R each pair with a suffix-0 field; S to Z have only the bare field.
     */
    public static int miscLowerA = 2131623964;
    public static int miscLowerA0 = 2131624086;

    public static int miscLowerB = 2131623965;
    public static int miscLowerB0 = 2131624087;

    public static int miscLowerC = 2131623966;
    public static int miscLowerC0 = 2131624088;

    public static int miscLowerD = 2131623967;
    public static int miscLowerD0 = 2131624095;

    public static int miscLowerE = 2131623968;
    public static int miscLowerE0 = 2131624096;

    public static int miscLowerF = 2131624015;
    public static int miscLowerF0 = 2131624097;

    public static int miscLowerG = 2131624016;
    public static int miscLowerG0 = 2131624098;

    public static int miscLowerH = 2131624017;
    public static int miscLowerH0 = 2131624230;

    public static int miscLowerI = 2131624018;
    public static int miscLowerI0 = 2131624231;

    public static int miscLowerJ = 2131624019;
    public static int miscLowerJ0 = 2131624232;

    public static int miscLowerK = 2131624020;
    public static int miscLowerK0 = 2131624234;

    public static int miscLowerL = 2131624021;
    public static int miscLowerL0 = 2131624235;

    public static int miscLowerM = 2131624022;
    public static int miscLowerM0 = 2131624237;

    public static int miscLowerN = 2131624023;
    public static int miscLowerN0 = 2131624241;

    public static int miscLowerO = 2131624024;
    public static int miscLowerO0 = 2131624259;

    public static int miscLowerP = 2131624025;
    public static int miscLowerP0 = 2131624263;

    public static int miscLowerQ = 2131624027;
    public static int miscLowerQ0 = 2131624273;

    public static int miscLowerR = 2131624028;
    public static int miscLowerR0 = 2131624274;

    public static int miscLowerS = 2131624029;

    public static int miscLowerT = 2131624030;

    public static int miscLowerU = 2131624031;

    public static int miscLowerV = 2131624032;

    public static int miscLowerW = 2131624033;

    public static int miscLowerX = 2131624035;

    public static int miscLowerY = 2131624036;

    public static int miscLowerZ = 2131624037;

    /**
     * Layouts read by name; the data binding ones equal the numbered fields above.
     */
    public static int activityMain = R.layout.activity_main;
    public static int detailLiveLayout = R.layout.activity_detail_live;
    public static int layoutParallaxDetail = R.layout.activity_parallax_detail;
    public static int downloadLayout = R.layout.fragment_download;
    public static int wallpaperLibraryLayout = R.layout.fragment_library_wallpaper;
    public static int libraryLayout = R.layout.fragment_library_parallax;
    public static int fragmentSetting = R.layout.fragment_setting;
    /**
     * From here on, field names often differ from layout names. For example, fragmentAgeOnboarding
     * and fragmentAgeEdit hold the two answer-age dialog layouts, so trace where a layout is used
     * by its resource name, not by the field name.
     */
    public static int fragmentAgeOnboarding = R.layout.dialog_answer_age;
    public static int fragmentAgeEdit = R.layout.dialog_answer_age_after;
    /**
     * optionDialog holds the exit-app dialog layout, while exitDialog further down holds a
     * different layout, so the two are not interchangeable.
     */
    public static int optionDialog = R.layout.dialog_exit_app;
    /**
     * switchSettingsBase holds the choose-music dialog layout.
     */
    public static int switchSettingsBase = R.layout.dialog_choose_music;
    public static int rateAppLayout = R.layout.dialog_invite_rate_app;
    public static int rateChoiceLayout = R.layout.dialog_rating_on_store;
    public static int rateFeedbackLayout = R.layout.dialog_feedback;
    public static int rateThanksLayout = R.layout.dialog_thank_you_for_feedback;
    /**
     * These four fields hold four distinct watch-ads dialog layouts. Their field names do not show
     * which is which, so check the right-hand side before swapping one for another.
     */
    public static int confirmDialog = R.layout.dialog_gift_watch_ads;
    public static int vipDialog = R.layout.dialog_require_watch_ads;
    public static int exitDialog = R.layout.dialog_once_watch_ads;
    public static int couponDialog = R.layout.dialog_require_watch_ads_again;
    /**
     * layout_list_item points at the set-success layout, despite its name.
     */
    public static int layout_list_item = R.layout.layout_set_success;
    public static int lottieItem = R.layout.item_parallax_profile;
    public static int parallax_home = R.layout.item_parallax_homepage;
    /**
     * Several layouts appear twice, once under a camelCase name and once under a snake_case name.
     * The two fields start equal but are separate mutable fields, so reassigning one leaves its
     * twin unchanged.
     */
    public static int layoutHomeScreen = R.layout.layout_home_screen;
    public static int layout_home_screen = R.layout.layout_home_screen;
    public static int layoutBlockScreenOther = R.layout.layout_block_screen_other;
    public static int layout_block_screen_other = R.layout.layout_block_screen_other;
    public static int layoutControlDetail = R.layout.layout_control_detail;
    public static int layout_control_detail = R.layout.layout_control_detail;
    public static int layoutTopBar = R.layout.layout_top_bar;
    public static int layout_top_bar = R.layout.layout_top_bar;
    public static int gl_preview = R.layout.gl_preview;
    public static int player = R.layout.player;
    public static int layoutNativeDetail = R.layout.layout_native_detail;
    public static int nativeDetailLayout = R.layout.layout_native_detail;
    /**
     * Both age-dialog native ad fields share the native_intro layout.
     */
    public static int nativeAdAgeEdit = R.layout.native_intro;
    public static int nativeAdAgeOnboarding = R.layout.native_intro;
    public static int itemText = R.layout.item_text;
}
