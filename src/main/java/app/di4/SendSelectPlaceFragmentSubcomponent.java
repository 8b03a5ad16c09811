/*
 * Declares the dagger.android injector for SendSelectPlaceFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.selectplace.SendSelectPlaceFragment;

public interface SendSelectPlaceFragmentSubcomponent extends AndroidInjector<SendSelectPlaceFragment> {
    public interface Factory extends AndroidInjector.Factory<SendSelectPlaceFragment> {

    }
}
