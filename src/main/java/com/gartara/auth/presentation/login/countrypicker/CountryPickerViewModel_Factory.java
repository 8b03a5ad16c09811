/*
 * Builds CountryPickerViewModel, which takes no dependencies. Because of that, create hands every
 * caller the same factory object.
 */
package com.gartara.auth.presentation.login.countrypicker;

import dagger.internal.Factory;

public final class CountryPickerViewModel_Factory implements Factory<CountryPickerViewModel> {
  @Override
  public CountryPickerViewModel get() {
    return newInstance();
  }

  public static CountryPickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryPickerViewModel newInstance() {
    return new CountryPickerViewModel();
  }

  /**
   * The JVM initializes this nested class only when create first reads INSTANCE, so the single
   * factory is built once, on demand, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CountryPickerViewModel_Factory INSTANCE = new CountryPickerViewModel_Factory();
  }
}
