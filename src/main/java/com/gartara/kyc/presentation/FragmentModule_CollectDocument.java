package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the document-collection fragment's injector; it is never instantiated.
 */
public abstract class FragmentModule_CollectDocument {
  private FragmentModule_CollectDocument() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectDocumentFragmentSubcomponent.Factory builder);

  /**
   * Untyped subcomponent whose inject accepts any Object.
   */
  public interface CollectDocumentFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
