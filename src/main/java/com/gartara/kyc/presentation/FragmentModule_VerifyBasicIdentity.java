package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the basic-identity fragment's injector; the private constructor blocks
 * instances.
 */
public abstract class FragmentModule_VerifyBasicIdentity {
  private FragmentModule_VerifyBasicIdentity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyBasicIdentityFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent, so an instance of any type is accepted.
   */
  public interface VerifyBasicIdentityFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
