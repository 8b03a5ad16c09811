/*
 * Injects an InsufficientWalletBalanceDialogFragment; its nested Builder is the
 * AndroidInjector.Factory that creates this subcomponent for each dialog instance.
 */
package app.evdevan.di;

import com.gartara.syberel.presentation.confirmation.InsufficientWalletBalanceDialogFragment;

import dagger.android.AndroidInjector;

public interface InsufficientWalletBalanceDialogFragmentSubcomponent extends AndroidInjector<InsufficientWalletBalanceDialogFragment> {
  interface Builder extends AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment> {}
}
