/*
 * Declares the injector for VerifyBasicIdentityFragment: a Factory makes a subcomponent bound to
 * one fragment, and inject supplies that fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.collectbasicverification.VerifyBasicIdentityFragment;

public abstract class FragmentModule_VerifyBasicIdentity {
  private FragmentModule_VerifyBasicIdentity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyBasicIdentityFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of VerifyBasicIdentityFragment.
   */
  public interface VerifyBasicIdentityFragmentSubcomponent extends AndroidInjector<VerifyBasicIdentityFragment> {
    @Override
    void inject(VerifyBasicIdentityFragment instance);

    /**
     * Must be called with the fragment before inject, since the injector it returns belongs to
     * that instance.
     */
    interface Factory extends AndroidInjector.Factory<VerifyBasicIdentityFragment> {
      @Override
      AndroidInjector<VerifyBasicIdentityFragment> create(VerifyBasicIdentityFragment instance);
    }
  }
}
