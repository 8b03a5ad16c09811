/*
 * Wires CollectConsentBottomSheetDialogFragment into Dagger Android. The nested subcomponent's
 * Factory takes the dialog fragment instance and returns an injector for it. The abstract method
 * publishes that Factory under the wildcard AndroidInjector.Factory type, and the private
 * constructor stops direct instantiation.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment;

public abstract class FragmentModule_CollectConsent {
  private FragmentModule_CollectConsent() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectConsentBottomSheetDialogFragmentSubcomponent.Factory builder);

  public interface CollectConsentBottomSheetDialogFragmentSubcomponent extends AndroidInjector<CollectConsentBottomSheetDialogFragment> {
    @Override
    void inject(CollectConsentBottomSheetDialogFragment instance);

    interface Factory extends AndroidInjector.Factory<CollectConsentBottomSheetDialogFragment> {
      @Override
      AndroidInjector<CollectConsentBottomSheetDialogFragment> create(CollectConsentBottomSheetDialogFragment instance);
    }
  }
}
