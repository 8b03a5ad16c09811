package wallet;

import com.gartara.wallet_to_mobile_money.ui.result.ResultFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a ResultFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface ResultFragmentInjector extends AndroidInjector<ResultFragment> {
  interface Factory extends AndroidInjector.Factory<ResultFragment> {}
}
