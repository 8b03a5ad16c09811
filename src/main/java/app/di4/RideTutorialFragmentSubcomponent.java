/*
 * Declares the dagger.android injector for RideTutorialFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.tutorial.RideTutorialFragment;

public interface RideTutorialFragmentSubcomponent extends AndroidInjector<RideTutorialFragment> {
    public interface Factory extends AndroidInjector.Factory<RideTutorialFragment> {

    }
}
