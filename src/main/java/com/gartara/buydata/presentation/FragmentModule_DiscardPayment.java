/*
 * Links DiscardPaymentDialogFragment to member injection. The nested subcomponent injects one
 * dialog fragment, and its Factory builds that injector from the given instance. The abstract
 * method returns the Factory as a wildcard AndroidInjector.Factory, and a private constructor
 * prevents instances.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.confirmation.DiscardPaymentDialogFragment;

public abstract class FragmentModule_DiscardPayment {
  private FragmentModule_DiscardPayment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiscardPaymentDialogFragmentSubcomponent.Factory builder);

  public interface DiscardPaymentDialogFragmentSubcomponent extends
      AndroidInjector<DiscardPaymentDialogFragment> {
    @Override
    void inject(DiscardPaymentDialogFragment instance);

    interface Factory extends AndroidInjector.Factory<DiscardPaymentDialogFragment> {
      @Override
      AndroidInjector<DiscardPaymentDialogFragment> create(DiscardPaymentDialogFragment instance);
    }
  }
}
