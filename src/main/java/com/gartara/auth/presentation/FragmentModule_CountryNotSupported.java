package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Holds only a binding, and the private constructor prevents instantiation.
 */
public abstract class FragmentModule_CountryNotSupported {
  private FragmentModule_CountryNotSupported() {
  }

  /**
   * Maps the country-not-supported subcomponent factory to the generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CountryNotSupportedFragmentSubcomponent.Factory builder);

  public interface CountryNotSupportedFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
