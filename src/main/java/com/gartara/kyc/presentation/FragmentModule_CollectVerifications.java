package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the verification-collection fragment's injector; the private constructor
 * blocks instances.
 */
public abstract class FragmentModule_CollectVerifications {
  private FragmentModule_CollectVerifications() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectVerificationFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent, so create and inject take any Object.
   */
  public interface CollectVerificationFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
