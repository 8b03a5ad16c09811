/*
 * Declares how CollectDocumentActivity gets its dependencies: a subcomponent whose inject fills an
 * activity's fields, and a Factory that builds one such subcomponent per activity instance.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.main.CollectDocumentActivity;

public abstract class ActivityModule_CollectDocument {
  private ActivityModule_CollectDocument() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectDocumentActivitySubcomponent.Factory builder);

  /**
   * Injector subcomponent of the document-collection activity.
   */
  public interface CollectDocumentActivitySubcomponent extends AndroidInjector<CollectDocumentActivity> {
    @Override
    void inject(CollectDocumentActivity instance);

    /**
     * Must be called with the activity before inject, since the injector it returns is tied to
     * that one instance.
     */
    interface Factory extends AndroidInjector.Factory<CollectDocumentActivity> {
      @Override
      AndroidInjector<CollectDocumentActivity> create(CollectDocumentActivity instance);
    }
  }
}
