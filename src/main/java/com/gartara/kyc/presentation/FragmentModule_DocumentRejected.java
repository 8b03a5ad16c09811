package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the document-rejected dialog's injector; it is never instantiated.
 */
public abstract class FragmentModule_DocumentRejected {
  private FragmentModule_DocumentRejected() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentRejectedDialogSubcomponent.Factory builder);

  /**
   * Untyped subcomponent whose inject accepts any Object.
   */
  public interface DocumentRejectedDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
