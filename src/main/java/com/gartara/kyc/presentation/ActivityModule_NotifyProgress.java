package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the verification-in-progress activity's injector; it is never instantiated.
 */
public abstract class ActivityModule_NotifyProgress {
  private ActivityModule_NotifyProgress() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationInProgressActivitySubcomponent.Factory builder);

  /**
   * Untyped subcomponent, so an instance of any type is accepted.
   */
  public interface VerificationInProgressActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
