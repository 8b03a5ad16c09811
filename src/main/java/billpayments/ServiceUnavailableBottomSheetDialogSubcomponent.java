/*
 * Dagger-android member injector for ServiceUnavailableBottomSheetDialog; its nested Builder
 * creates one from the dialog instance it is given.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.serviceunavailable.ServiceUnavailableBottomSheetDialog;

import dagger.android.AndroidInjector;

public interface ServiceUnavailableBottomSheetDialogSubcomponent
    extends AndroidInjector<ServiceUnavailableBottomSheetDialog> {
  interface Builder extends AndroidInjector.Factory<ServiceUnavailableBottomSheetDialog> {}
}
