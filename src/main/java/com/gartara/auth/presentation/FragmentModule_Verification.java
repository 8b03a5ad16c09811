/*
 * Enables Dagger Android injection of VerificationFragment. The abstract method exposes the nested
 * VerificationFragmentSubcomponent.Factory as an AndroidInjector.Factory, and each subcomponent it
 * creates injects the one fragment passed to create.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.verification.VerificationFragment;

public abstract class FragmentModule_Verification {
  private FragmentModule_Verification() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationFragmentSubcomponent.Factory builder);

  public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {
    @Override
    void inject(VerificationFragment instance);

    interface Factory extends AndroidInjector.Factory<VerificationFragment> {
      @Override
      AndroidInjector<VerificationFragment> create(VerificationFragment instance);
    }
  }
}
