/*
 * Dagger-android member injector for NotEnoughBalanceDialogFragment; its nested Builder creates
 * one from the fragment instance it is given.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NotEnoughBalanceDialogFragment;

import dagger.android.AndroidInjector;

public interface NotEnoughBalanceDialogFragmentSubcomponent
    extends AndroidInjector<NotEnoughBalanceDialogFragment> {
  interface Builder extends AndroidInjector.Factory<NotEnoughBalanceDialogFragment> {}
}
