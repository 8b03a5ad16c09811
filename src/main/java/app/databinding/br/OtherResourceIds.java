/*
 * Holds one constant integer resource id, assigned once when the class initializes.
 */
package app.databinding.br;

public final class OtherResourceIds {
  public static final int styleResId;

  static {
    styleResId = 2132148224;
  }
}
