/*
 * One literal id in a public static field that can be reassigned.
 */
package app.core;

public final class ThemeIds {
    public static int themeId = 2132083022;
}
