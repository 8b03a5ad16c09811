/*
 * Declares the dagger.android injector for RideStartedFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment;

public interface RideStartedFragmentSubcomponent extends AndroidInjector<RideStartedFragment> {
    public interface Factory extends AndroidInjector.Factory<RideStartedFragment> {

    }
}
