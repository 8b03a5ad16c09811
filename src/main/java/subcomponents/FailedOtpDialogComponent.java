/*
 * Declares the dagger.android injector and its Factory for members injection of FailedOtpDialog.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog.FailedOtpDialog;

import dagger.android.AndroidInjector;

public interface FailedOtpDialogComponent extends AndroidInjector<FailedOtpDialog> {
  interface Factory extends AndroidInjector.Factory<FailedOtpDialog> {
  }
}
