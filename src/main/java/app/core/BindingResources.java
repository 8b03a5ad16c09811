/*
 * Holds two int ids set in a static block, so they are not compile-time constants.
 */
package app.core;

public class BindingResources {
  public static final int firstVariableId;

  public static final int secondVariableId;

  static {
    firstVariableId = 30;
    secondVariableId = 72;
  }
}
