/*
 * Declares the dagger.android injector for TripFareFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.tripfare.TripFareFragment;

public interface TripFareFragmentSubcomponent extends AndroidInjector<TripFareFragment> {
    public interface Factory extends AndroidInjector.Factory<TripFareFragment> {

    }
}
