/*
 * Holds a single attribute identifier as a compile-time int constant.
 */
package app.databinding.br;

public final class AttrSingle {
  public static final int attrId = 2130903041;
}
