package wallet;

import com.gartara.wallet_to_mobile_money.ui.recipient.RecipientFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a RecipientFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface RecipientFragmentInjector extends AndroidInjector<RecipientFragment> {
  interface Factory extends AndroidInjector.Factory<RecipientFragment> {}
}
