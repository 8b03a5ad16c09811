/*
 * Declares the dagger.android injector and its Factory used to inject members into
 * VerifyOtpDialog.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.dialogs.verifyI_otp_dialog.VerifyOtpDialog;

import dagger.android.AndroidInjector;

public interface VerifyOtpDialogComponent extends AndroidInjector<VerifyOtpDialog> {
  interface Factory extends AndroidInjector.Factory<VerifyOtpDialog> {
  }
}
