/*
 * Declares the dagger.android injector for RideTutorialActivity. Its Factory creates one for each
 * activity instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.tutorial.RideTutorialActivity;

public interface RideTutorialActivitySubcomponent extends AndroidInjector<RideTutorialActivity> {
    public interface Factory extends AndroidInjector.Factory<RideTutorialActivity> {

    }
}
