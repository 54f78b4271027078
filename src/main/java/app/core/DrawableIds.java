/*
 * Four literal ids, drawableA to drawableD, in static fields that can be reassigned.
 */
package app.core;

public final class DrawableIds {
    public static int drawableA = 2130837545;
    public static int drawableB = 2130837546;
    public static int drawableC = 2130837547;
    public static int drawableD = 2130837548;
}
