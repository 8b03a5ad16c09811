package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the in-progress dialog's injector; it is never instantiated.
 */
public abstract class FragmentModule_InProgress {
  private FragmentModule_InProgress() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InProgressDialogSubcomponent.Factory builder);

  /**
   * Untyped subcomponent that accepts any Object.
   */
  public interface InProgressDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
