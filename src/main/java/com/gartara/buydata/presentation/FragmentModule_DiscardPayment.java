package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the discard-payment dialog fragment injector; it cannot be instantiated.
 */
public abstract class FragmentModule_DiscardPayment {
  private FragmentModule_DiscardPayment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiscardPaymentDialogFragmentSubcomponent.Factory builder);

  public interface DiscardPaymentDialogFragmentSubcomponent extends
      AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
