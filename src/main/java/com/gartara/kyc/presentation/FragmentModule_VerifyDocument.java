package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the document-verification fragment's injector; it is never instantiated.
 */
public abstract class FragmentModule_VerifyDocument {
  private FragmentModule_VerifyDocument() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyDocumentFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent whose inject accepts any Object.
   */
  public interface VerifyDocumentFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
