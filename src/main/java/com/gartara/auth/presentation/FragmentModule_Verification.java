package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder only; the private constructor blocks instances.
 */
public abstract class FragmentModule_Verification {
  private FragmentModule_Verification() {
  }

  /**
   * Exposes the verification subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationFragmentSubcomponent.Factory builder);

  public interface VerificationFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
