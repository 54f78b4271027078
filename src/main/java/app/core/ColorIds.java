/*
 * Four literal ids in public static fields that are not final.
 */
package app.core;

public final class ColorIds {
    public static int colorA = 2131099772;
    public static int colorB = 2131099773;
    public static int colorC = 2131099775;
    public static int colorD = 2131100663;
}
