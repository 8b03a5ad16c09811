/*
 * Declares the dagger.android injector for RideSummaryFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment;

public interface RideSummaryFragmentSubcomponent extends AndroidInjector<RideSummaryFragment> {
    public interface Factory extends AndroidInjector.Factory<RideSummaryFragment> {

    }
}
