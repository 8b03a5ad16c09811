/*
 * Declares a dagger.android injector for ConfirmationDialogFragment; its nested Factory creates
 * the injector that fills the fragment's members.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.confirmation.ConfirmationDialogFragment;

import dagger.android.AndroidInjector;

public interface ConfirmationDialogComponent extends AndroidInjector<ConfirmationDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ConfirmationDialogFragment> {
  }
}
