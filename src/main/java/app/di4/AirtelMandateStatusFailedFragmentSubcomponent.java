/*
 * Injects the imported failed-status mandate fragment; the nested Builder is the
 * AndroidInjector.Factory that builds this injector for a given instance.
 */
package app.di4;

import com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment;
import dagger.android.AndroidInjector;

public interface AirtelMandateStatusFailedFragmentSubcomponent extends AndroidInjector<AirtelMandateStatusFailedFragment> {
  interface Builder extends AndroidInjector.Factory<AirtelMandateStatusFailedFragment> {}
}
