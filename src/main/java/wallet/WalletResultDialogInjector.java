package wallet;

import com.gartara.wallet_to_mobile_money.ui.dialog.result.WalletToMobileMoneyResultDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a WalletToMobileMoneyResultDialogFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface WalletResultDialogInjector extends AndroidInjector<WalletToMobileMoneyResultDialogFragment> {
  interface Factory extends AndroidInjector.Factory<WalletToMobileMoneyResultDialogFragment> {}
}
