package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.topup.rider.GartaRaRiderActivity;

/**
 * Injector for GartaRaRiderActivity; its Factory builds one injector per activity.
 */
public interface GartaRaRiderActivitySubcomponent extends AndroidInjector<GartaRaRiderActivity> {
    public interface Factory extends AndroidInjector.Factory<GartaRaRiderActivity> {

    }
}
