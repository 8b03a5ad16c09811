/*
 * Dagger-android injector for SendSummaryPackageDetailsFragment; the nested Builder takes the
 * fragment in create and returns this injector for that instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment;
import dagger.android.AndroidInjector;

public interface SendSummaryPackageDetailsFragmentSubcomponent extends AndroidInjector<SendSummaryPackageDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<SendSummaryPackageDetailsFragment> {}
}
