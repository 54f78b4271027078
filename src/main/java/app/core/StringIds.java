/*
 * Table of int string-resource ids: literal fields grouped by letter, then named fields read from
 * R.string. Every field is public static and not final, so any code can reassign it at run time
 * and readers see whatever value it holds then.
 */
package app.core;

public final class StringIds {
    /**
     * Nine upper-case literals, A to I, with no numbered companions. Because they are literals,
     * they keep these values even if R is regenerated.
     */
    public static int stringUpperA = 2132017641;
    public static int stringUpperB = 2132017642;
    public static int stringUpperC = 2132017644;
    public static int stringUpperD = 2132017646;
    public static int stringUpperE = 2132017647;
    public static int stringUpperF = 2132017648;
    public static int stringUpperG = 2132017651;
    public static int stringUpperH = 2132017654;
    public static int stringUpperI = 2132017655;

    /**
     * Twenty-six lower-case literals, one per letter.
     */
    public static int stringLowerA = 2132017255;
    public static int stringLowerB = 2132017431;
    public static int stringLowerC = 2132017433;
    public static int stringLowerD = 2132017434;
    public static int stringLowerE = 2132017521;
    public static int stringLowerF = 2132017522;
    public static int stringLowerG = 2132017523;
    public static int stringLowerH = 2132017524;
    public static int stringLowerI = 2132017525;
    public static int stringLowerJ = 2132017533;
    public static int stringLowerK = 2132017544;
    public static int stringLowerL = 2132017550;
    public static int stringLowerM = 2132017566;
    public static int stringLowerN = 2132017569;
    public static int stringLowerO = 2132017579;
    public static int stringLowerP = 2132017582;
    public static int stringLowerQ = 2132017593;
    public static int stringLowerR = 2132017595;
    public static int stringLowerS = 2132017596;
    public static int stringLowerT = 2132017599;
    public static int stringLowerU = 2132017601;
    public static int stringLowerV = 2132017602;
    public static int stringLowerW = 2132017621;
    public static int stringLowerX = 2132017624;
    public static int stringLowerY = 2132017628;
    public static int stringLowerZ = 2132017640;

    /**
     * Strings read by name.
     */
    public static int age18To24 = R.string.age_18_to_24;
    public static int age25To34 = R.string.age_25_to_34;
    public static int age35To44 = R.string.age_35_to_44;
    public static int ageOver44 = R.string.age_over_44;
    public static int ageTitle = R.string.age_title;
    public static int ageUnder18 = R.string.age_under_18;
    public static int countFormat = R.string.count_format;
    /**
     * defaultGcmId and gcmId come from two different string resources, default_gcm_id and
     * gcm_defaultSenderId, so they are not aliases of one another.
     */
    public static int defaultGcmId = R.string.default_gcm_id;
    public static int downloadTitle = R.string.download_title;
    public static int emptyFavoriteMessage = R.string.empty_favorite_message;
    public static int emptyLibraryMessage = R.string.empty_library_message;
    /**
     * fcmChannelName and tpChannelName further down are two separate channel-name strings.
     */
    public static int fcmChannelName = R.string.fcm_channel_name;
    public static int gcmId = R.string.gcm_defaultSenderId;
    public static int noDownloadHere = R.string.no_download_here;
    public static int noFavoriteHere = R.string.no_favorite_here;
    /**
     * Notification texts come in five title and content pairs: after 7 days, d1, d2, saturday and
     * sunday. Each title field has exactly one matching content field.
     */
    public static int notifyAfter7dContent = R.string.notify_after_7d_content;
    public static int notifyAfter7dTitle = R.string.notify_after_7d_title;
    public static int notifyD1Content = R.string.notify_d1_content;
    public static int notifyD1Title = R.string.notify_d1_title;
    public static int notifyD2Content = R.string.notify_d2_content;
    public static int notifyD2Title = R.string.notify_d2_title;
    /**
     * These four fields keep snake_case names, unlike their camelCase neighbours, so refer to them
     * by that exact spelling.
     */
    public static int notify_saturday_content = R.string.notify_saturday_content;
    public static int notify_saturday_title = R.string.notify_saturday_title;
    public static int notify_sunday_content = R.string.notify_sunday_content;
    public static int notify_sunday_title = R.string.notify_sunday_title;
    public static int rateMessageArg = R.string.rate_message_arg;
    public static int rateMessageFormat = R.string.rate_message_format;
    public static int rateThanksMessage = R.string.rate_thanks_message;
    public static int selectAgeMessage = R.string.select_age_message;
    public static int settingTitle = R.string.setting_title;
    public static int tpChannelName = R.string.tp_channel_name;
    public static int vibrate = R.string.vibrate;
}
