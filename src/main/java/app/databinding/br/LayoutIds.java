/*
 * Holds a single layout identifier as a literal compile-time int constant.
 */
package app.databinding.br;

public final class LayoutIds {
  public static final int layoutId = 2131427371;
}
