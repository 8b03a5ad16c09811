package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.topup.rider.GartaRaRiderFragment;

/**
 * Injector for GartaRaRiderFragment; its Factory builds one injector per fragment instance.
 */
public interface GartaRaRiderFragmentSubcomponent extends AndroidInjector<GartaRaRiderFragment> {
    public interface Factory extends AndroidInjector.Factory<GartaRaRiderFragment> {

    }
}
