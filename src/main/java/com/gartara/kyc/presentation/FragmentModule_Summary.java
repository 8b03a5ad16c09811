package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the summary fragment's injector; it is never instantiated.
 */
public abstract class FragmentModule_Summary {
  private FragmentModule_Summary() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SummaryFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent that accepts any Object.
   */
  public interface SummaryFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
