/*
 * Holds one int id, set in a static block rather than inline.
 */
package app.core;

public final class ResourceLayoutIds {
  public static final int attrId;

  static {
    attrId = 2130969616;
  }
}
