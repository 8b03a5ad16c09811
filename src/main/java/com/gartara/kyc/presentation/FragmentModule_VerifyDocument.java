/*
 * Declares the injector for VerifyDocumentFragment: its Factory creates a subcomponent for one
 * fragment, and the subcomponent's inject fills that fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentFragment;

public abstract class FragmentModule_VerifyDocument {
  private FragmentModule_VerifyDocument() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyDocumentFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of VerifyDocumentFragment.
   */
  public interface VerifyDocumentFragmentSubcomponent extends AndroidInjector<VerifyDocumentFragment> {
    /**
     * Works on the given existing fragment, filling its fields rather than creating one.
     */
    @Override
    void inject(VerifyDocumentFragment instance);

    interface Factory extends AndroidInjector.Factory<VerifyDocumentFragment> {
      @Override
      AndroidInjector<VerifyDocumentFragment> create(VerifyDocumentFragment instance);
    }
  }
}
