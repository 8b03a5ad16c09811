package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder with a private constructor; it is never instantiated.
 */
public abstract class FragmentModule_Onboarding {
  private FragmentModule_Onboarding() {
  }

  /**
   * Binds the onboarding subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingFragmentSubcomponent.Factory builder);

  public interface OnboardingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
