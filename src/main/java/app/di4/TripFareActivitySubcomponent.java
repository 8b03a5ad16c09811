package app.di4;

import com.gartara.presentation.ui.tripfare.TripFareActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for TripFareActivity (the trip fare screen); its Factory builds one injector per activity.
 */
public interface TripFareActivitySubcomponent extends AndroidInjector<TripFareActivity> {
    public interface Factory extends AndroidInjector.Factory<TripFareActivity> {

    }
}
