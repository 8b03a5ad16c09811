/*
 * Declares the dagger.android injector for SendSearchingFragment. Its Factory creates one injector
 * for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment;

public interface SendSearchingFragmentSubcomponent extends AndroidInjector<SendSearchingFragment> {
    public interface Factory extends AndroidInjector.Factory<SendSearchingFragment> {

    }
}
