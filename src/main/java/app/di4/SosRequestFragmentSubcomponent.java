/*
 * Declares the dagger.android injector for SosRequestFragment. Its Factory creates one injector
 * for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_request.SosRequestFragment;

public interface SosRequestFragmentSubcomponent extends AndroidInjector<SosRequestFragment> {
    public interface Factory extends AndroidInjector.Factory<SosRequestFragment> {

    }
}
