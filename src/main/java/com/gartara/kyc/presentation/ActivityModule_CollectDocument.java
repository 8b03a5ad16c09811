package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the injector of the document-collection activity; it is never instantiated.
 */
public abstract class ActivityModule_CollectDocument {
  private ActivityModule_CollectDocument() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectDocumentActivitySubcomponent.Factory builder);

  /**
   * Untyped injector whose inject takes any Object instance.
   */
  public interface CollectDocumentActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
