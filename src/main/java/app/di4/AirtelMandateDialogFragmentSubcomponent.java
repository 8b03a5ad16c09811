/*
 * Injects the imported mandate dialog fragment; its Builder, an AndroidInjector.Factory, creates
 * this injector from the given dialog instance.
 */
package app.di4;

import com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment;
import dagger.android.AndroidInjector;

public interface AirtelMandateDialogFragmentSubcomponent extends AndroidInjector<AirtelMandateDialogFragment> {
  interface Builder extends AndroidInjector.Factory<AirtelMandateDialogFragment> {}
}
