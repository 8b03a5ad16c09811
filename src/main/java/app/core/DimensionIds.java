/*
 * Holds four int ids set in a static block; they are not compile-time constants, so they cannot
 * serve as switch case labels.
 */
package app.core;

public final class DimensionIds {
  public static final int firstDimen;

  public static final int secondDimen;

  public static final int thirdDimen;

  public static final int fourthDimen;

  static {
    firstDimen = 2131165874;
    secondDimen = 2131165878;
    thirdDimen = 2131165879;
    fourthDimen = 2131165880;
  }
}
