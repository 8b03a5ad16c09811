package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the insufficient-wallet-balance dialog fragment injector; the private
 * constructor blocks instances.
 */
public abstract class FragmentModule_InsufficientWalletBalance {
  private FragmentModule_InsufficientWalletBalance() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InsufficientWalletBalanceDialogFragmentSubcomponent.Factory builder);

  public interface InsufficientWalletBalanceDialogFragmentSubcomponent extends
      AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
