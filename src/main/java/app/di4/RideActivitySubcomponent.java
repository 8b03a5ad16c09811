/*
 * Declares the dagger.android injector for RideActivity. Its Factory creates one for each activity
 * instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.RideActivity;

public interface RideActivitySubcomponent extends AndroidInjector<RideActivity> {
    public interface Factory extends AndroidInjector.Factory<RideActivity> {

    }
}
