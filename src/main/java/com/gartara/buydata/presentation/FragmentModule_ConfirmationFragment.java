package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the payment confirmation fragment injector; it cannot be instantiated.
 */
public abstract class FragmentModule_ConfirmationFragment {
  private FragmentModule_ConfirmationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentConfirmationFragmentSubcomponent.Factory builder);

  public interface PaymentConfirmationFragmentSubcomponent extends
      AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
