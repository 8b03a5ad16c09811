/*
 * Dagger-android injector for the imported mandate status-checking fragment; the nested Builder
 * creates it from the fragment instance that inject will then fill.
 */
package app.di4;

import com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment;
import dagger.android.AndroidInjector;

public interface AirtelMandateStatusCheckingStatusFragmentSubcomponent extends AndroidInjector<AirtelMandateStatusCheckingStatusFragment> {
  interface Builder extends AndroidInjector.Factory<AirtelMandateStatusCheckingStatusFragment> {}
}
