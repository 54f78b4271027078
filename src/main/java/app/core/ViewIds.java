package app.core;

/**
 * Public, static and not final, so any code can reassign these view ids at runtime.
 */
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
}
