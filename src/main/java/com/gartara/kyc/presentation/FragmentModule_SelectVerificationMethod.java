/*
 * Declares the injector for SelectVerificationMethodFragment: a Factory creates a subcomponent for
 * one fragment, and the subcomponent's inject fills that fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodFragment;

public abstract class FragmentModule_SelectVerificationMethod {
  private FragmentModule_SelectVerificationMethod() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectVerificationMethodFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of SelectVerificationMethodFragment.
   */
  public interface SelectVerificationMethodFragmentSubcomponent extends AndroidInjector<SelectVerificationMethodFragment> {
    @Override
    void inject(SelectVerificationMethodFragment instance);

    /**
     * Takes the fragment up front; the injector it returns serves only that instance, so each new
     * fragment needs its own create call.
     */
    interface Factory extends AndroidInjector.Factory<SelectVerificationMethodFragment> {
      @Override
      AndroidInjector<SelectVerificationMethodFragment> create(SelectVerificationMethodFragment instance);
    }
  }
}
