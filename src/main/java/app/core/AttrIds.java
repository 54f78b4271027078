/*
 * Ten literal ids, attrA to attrJ, in public static fields that are not final, so any code can
 * reassign them at run time.
 */
package app.core;

public final class AttrIds {
    public static int attrA = 2130771984;
    public static int attrB = 2130771985;
    public static int attrC = 2130771986;
    public static int attrD = 2130772011;
    public static int attrE = 2130772035;
    public static int attrF = 2130772036;
    public static int attrG = 2130772037;
    public static int attrH = 2130772038;
    public static int attrI = 2130772039;
    public static int attrJ = 2130772040;
}
