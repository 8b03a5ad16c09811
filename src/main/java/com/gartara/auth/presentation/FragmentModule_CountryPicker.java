package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder only; the private constructor blocks instances.
 */
public abstract class FragmentModule_CountryPicker {
  private FragmentModule_CountryPicker() {
  }

  /**
   * Exposes the country picker subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CountryPickerFragmentSubcomponent.Factory builder);

  public interface CountryPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
