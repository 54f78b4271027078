/*
 * Holds two public, non-final static int values that any code can reassign.
 */
package cydeno;

public final class ResourceIds {
  public static int firstId = 2131428307;
  public static int secondId = 2131428556;
}
