package app.di4;

import com.gartara.presentation.ui.services.send.NewSendActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android subcomponent that injects the members of a NewSendActivity.
 */
public interface SendActivityInjector extends AndroidInjector<NewSendActivity>  {
    public interface SendActivityInjectorBuilder extends AndroidInjector.Factory<NewSendActivity> {
    }
}
