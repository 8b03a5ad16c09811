package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the verification-method selection fragment's injector; it is never
 * instantiated.
 */
public abstract class FragmentModule_SelectVerificationMethod {
  private FragmentModule_SelectVerificationMethod() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectVerificationMethodFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent, so an instance of any type is accepted.
   */
  public interface SelectVerificationMethodFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
