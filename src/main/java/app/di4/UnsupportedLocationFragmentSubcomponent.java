/*
 * Declares the dagger.android injector for UnsupportedLocationFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment;

public interface UnsupportedLocationFragmentSubcomponent extends AndroidInjector<UnsupportedLocationFragment> {
    public interface Factory extends AndroidInjector.Factory<UnsupportedLocationFragment> {

    }
}
