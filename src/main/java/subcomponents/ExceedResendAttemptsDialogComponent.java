/*
 * Declares a dagger.android injector for ExceedResendAttemptsDialog, plus the nested Factory that
 * creates it from the dialog being injected.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog.ExceedResendAttemptsDialog;

import dagger.android.AndroidInjector;

public interface ExceedResendAttemptsDialogComponent extends AndroidInjector<ExceedResendAttemptsDialog> {
  interface Factory extends AndroidInjector.Factory<ExceedResendAttemptsDialog> {
  }
}
