/*
 * Declares the injector for CollectDocumentFragment: its Factory creates a subcomponent bound to
 * one fragment, and the subcomponent's inject fills that fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragment;

public abstract class FragmentModule_CollectDocument {
  private FragmentModule_CollectDocument() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectDocumentFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of CollectDocumentFragment.
   */
  public interface CollectDocumentFragmentSubcomponent extends AndroidInjector<CollectDocumentFragment> {
    /**
     * Works on a fragment that already exists; it fills its fields rather than building a new
     * CollectDocumentFragment.
     */
    @Override
    void inject(CollectDocumentFragment instance);

    interface Factory extends AndroidInjector.Factory<CollectDocumentFragment> {
      @Override
      AndroidInjector<CollectDocumentFragment> create(CollectDocumentFragment instance);
    }
  }
}
