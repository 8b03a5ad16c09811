/*
 * Injects a SendMultiDropOffSummaryFragment; the nested Builder is the AndroidInjector.Factory
 * that creates this injector from the fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.multi_dropoff_summary.SendMultiDropOffSummaryFragment;
import dagger.android.AndroidInjector;

public interface SendMultiDropOffSummaryFragmentSubcomponent extends AndroidInjector<SendMultiDropOffSummaryFragment> {
  interface Builder extends AndroidInjector.Factory<SendMultiDropOffSummaryFragment> {}
}
