package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the verification-status dialog's injector; it is never instantiated.
 */
public abstract class FragmentModule_VerificationStatus {
  private FragmentModule_VerificationStatus() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationStatusDialogSubcomponent.Factory builder);

  /**
   * Untyped subcomponent whose inject accepts any Object.
   */
  public interface VerificationStatusDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
