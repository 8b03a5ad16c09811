/*
 * Members injector for RideAcceptedFragment; its Builder, an AndroidInjector.Factory, creates this
 * injector from that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.services.ride.fragments.rideaccepted.RideAcceptedFragment;
import dagger.android.AndroidInjector;

public interface RideAcceptedFragmentSubcomponent extends AndroidInjector<RideAcceptedFragment> {
  interface Builder extends AndroidInjector.Factory<RideAcceptedFragment> {}
}
