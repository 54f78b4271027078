/*
 * Table of int ids: eleven literal fields, viewA to viewK, then drawable ids read from R.drawable.
 * Every field is public static and not final, so any code can reassign it.
 */
package app.core;

public final class ViewIds {
    public static int viewA = 2131231003;
    public static int viewB = 2131231016;
    public static int viewC = 2131231073;
    public static int viewD = 2131231294;
    public static int viewE = 2131231295;
    public static int viewF = 2131231296;
    public static int viewG = 2131231302;
    public static int viewH = 2131231330;
    public static int viewI = 2131231362;
    public static int viewJ = 2131231363;
    public static int viewK = 2131231366;

    /**
     * Drawables read by name.
     */
    public static int applyIcon = R.drawable.ic_apply;
    public static int bgSelected = R.drawable.bg_selected;
    public static int bgUnselected = R.drawable.bg_unselected;
    /**
     * There are four separate favorite drawables, checked, selected, unchecked and unselected;
     * they are not two names for one pair.
     */
    public static int favoriteChecked = R.drawable.favorite_checked;
    public static int favoriteSelected = R.drawable.favorite_selected;
    public static int favoriteUnchecked = R.drawable.favorite_unchecked;
    public static int favoriteUnselected = R.drawable.favorite_unselected;
    public static int icLiked = R.drawable.ic_liked;
    public static int icNotifyLarge = R.drawable.ic_notify_large;
    public static int icNotifySmall = R.drawable.ic_notify_small;
    public static int icUnliked = R.drawable.ic_unliked;
    /**
     * ic_logo_app and ic_stat_ic_notification keep snake_case names. icNotifySmall and
     * icNotifyLarge are different resources from ic_stat_ic_notification.
     */
    public static int ic_logo_app = R.drawable.ic_logo_app;
    public static int ic_stat_ic_notification = R.drawable.ic_stat_ic_notification;
}
