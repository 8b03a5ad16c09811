package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder with a private constructor; it is never instantiated.
 */
public abstract class FragmentModule_PickGender {
  private FragmentModule_PickGender() {
  }

  /**
   * Binds the gender-picker subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickGenderFragmentSubcomponent.Factory builder);

  public interface PickGenderFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
