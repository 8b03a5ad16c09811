package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingGartaRaFragment;

/**
 * Injector for SendSearchingGartaRaFragment; its Factory builds one injector per fragment
 * instance.
 */
public interface SendSearchingGartaRaFragmentSubcomponent extends AndroidInjector<SendSearchingGartaRaFragment> {
    public interface Factory extends AndroidInjector.Factory<SendSearchingGartaRaFragment> {

    }
}
