/*
 * Injects a RideArrivedFragment; the nested Builder is the AndroidInjector.Factory that creates
 * this injector from it.
 */
package app.di4;

import com.gartara.presentation.ui.services.ride.fragments.ridearrived.RideArrivedFragment;
import dagger.android.AndroidInjector;

public interface RideArrivedFragmentSubcomponent extends AndroidInjector<RideArrivedFragment> {
  interface Builder extends AndroidInjector.Factory<RideArrivedFragment> {}
}
