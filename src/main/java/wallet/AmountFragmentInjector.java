package wallet;

import com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a AmountFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface AmountFragmentInjector extends AndroidInjector<AmountFragment> {
  interface Factory extends AndroidInjector.Factory<AmountFragment> {}
}
