package wallet;

import com.gartara.wallet_to_mobile_money.ui.confirmation.InsufficientWalletBalanceDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a InsufficientWalletBalanceDialogFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface InsufficientBalanceDialogInjector extends AndroidInjector<InsufficientWalletBalanceDialogFragment> {
  interface Factory extends AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment> {}
}
