package wallet;

import com.gartara.wallet_to_mobile_money.ui.amount.otheramount.OtherAmountBottomDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a OtherAmountBottomDialogFragment; its Factory creates one injector per instance (wallet to mobile money graph).
 */
public interface OtherAmountDialogInjector extends AndroidInjector<OtherAmountBottomDialogFragment> {
  interface Factory extends AndroidInjector.Factory<OtherAmountBottomDialogFragment> {}
}
