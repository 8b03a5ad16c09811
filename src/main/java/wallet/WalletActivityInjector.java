package wallet;

import com.gartara.wallet_to_mobile_money.ui.main.WalletToMobileMoneyActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a WalletToMobileMoneyActivity; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface WalletActivityInjector extends AndroidInjector<WalletToMobileMoneyActivity> {
  interface Factory extends AndroidInjector.Factory<WalletToMobileMoneyActivity> {}
}
