/*
 * Declares the dagger.android injector for RideSimilarAddressWarningFragment. Its Factory builds
 * one injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning.RideSimilarAddressWarningFragment;

public interface RideSimilarAddressWarningFragmentSubcomponent extends AndroidInjector<RideSimilarAddressWarningFragment> {
    public interface Factory extends AndroidInjector.Factory<RideSimilarAddressWarningFragment> {

    }
}
