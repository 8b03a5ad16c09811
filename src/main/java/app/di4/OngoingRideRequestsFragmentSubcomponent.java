/*
 * Declares the dagger.android injector for OngoingRideRequestsFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests.OngoingRideRequestsFragment;

public interface OngoingRideRequestsFragmentSubcomponent extends AndroidInjector<OngoingRideRequestsFragment> {
    public interface Factory extends AndroidInjector.Factory<OngoingRideRequestsFragment> {

    }
}
