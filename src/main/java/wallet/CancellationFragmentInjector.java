package wallet;

import com.gartara.wallet_to_mobile_money.ui.confirmation.CancellationFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a CancellationFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface CancellationFragmentInjector extends AndroidInjector<CancellationFragment> {
  interface Factory extends AndroidInjector.Factory<CancellationFragment> {}
}
