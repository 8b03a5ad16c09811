package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the introduction fragment's injector; it is never instantiated.
 */
public abstract class FragmentModule_Intro {
  private FragmentModule_Intro() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntroductionFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent that accepts any Object.
   */
  public interface IntroductionFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
