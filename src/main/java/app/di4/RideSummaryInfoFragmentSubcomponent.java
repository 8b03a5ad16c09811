/*
 * Declares the dagger.android injector for RideSummaryInfoFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.ridesummaryinfo.RideSummaryInfoFragment;

public interface RideSummaryInfoFragmentSubcomponent extends AndroidInjector<RideSummaryInfoFragment> {
    public interface Factory extends AndroidInjector.Factory<RideSummaryInfoFragment> {

    }
}
