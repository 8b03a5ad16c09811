/*
 * Links PaymentConfirmationFragment to member injection. The nested subcomponent injects a single
 * fragment, and its Factory creates that injector from the instance passed in.
 * bindAndroidInjectorFactory exposes the Factory as a wildcard AndroidInjector.Factory, and the
 * private constructor keeps the class from being instantiated.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment;

public abstract class FragmentModule_ConfirmationFragment {
  private FragmentModule_ConfirmationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentConfirmationFragmentSubcomponent.Factory builder);

  public interface PaymentConfirmationFragmentSubcomponent extends
      AndroidInjector<PaymentConfirmationFragment> {
    @Override
    void inject(PaymentConfirmationFragment instance);

    interface Factory extends AndroidInjector.Factory<PaymentConfirmationFragment> {
      @Override
      AndroidInjector<PaymentConfirmationFragment> create(PaymentConfirmationFragment instance);
    }
  }
}
