/*
 * Links InsufficientWalletBalanceDialogFragment to member injection. The nested subcomponent's
 * inject fills one dialog fragment's dependencies, and its Factory creates that injector from the
 * instance. bindAndroidInjectorFactory hands the Factory back typed as a wildcard
 * AndroidInjector.Factory. The private constructor rules out instances.
 */
package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment;

public abstract class FragmentModule_InsufficientWalletBalance {
  private FragmentModule_InsufficientWalletBalance() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InsufficientWalletBalanceDialogFragmentSubcomponent.Factory builder);

  public interface InsufficientWalletBalanceDialogFragmentSubcomponent extends
      AndroidInjector<InsufficientWalletBalanceDialogFragment> {
    @Override
    void inject(InsufficientWalletBalanceDialogFragment instance);

    interface Factory extends AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment> {
      @Override
      AndroidInjector<InsufficientWalletBalanceDialogFragment> create(InsufficientWalletBalanceDialogFragment instance);
    }
  }
}
