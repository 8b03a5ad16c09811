package app.di4;

import com.gartara.presentation.ui.services.send.SendActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android subcomponent that injects the members of a SendActivity.
 */
public interface SendActivityInjector extends AndroidInjector<SendActivity>  {
    public interface SendActivityInjectorBuilder extends AndroidInjector.Factory<SendActivity> {
    }
}
