package app.di4;

import com.gartara.presentation.ui.NotAllowed.NotAllowedActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for NotAllowedActivity (the not-allowed screen); its Factory builds one injector per activity.
 */
public interface NotAllowedActivitySubcomponent extends AndroidInjector<NotAllowedActivity> {
    public interface Factory extends AndroidInjector.Factory<NotAllowedActivity> {

    }
}
