package wallet;

import com.gartara.wallet_to_mobile_money.ui.confirmation.ConfirmationFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a ConfirmationFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface ConfirmationFragmentInjector extends AndroidInjector<ConfirmationFragment> {
  interface Factory extends AndroidInjector.Factory<ConfirmationFragment> {}
}
