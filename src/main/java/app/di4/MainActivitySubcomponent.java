package app.di4;

import com.gartara.presentation.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity (the home screen's host); its Factory builds one injector per activity.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    public interface Factory extends AndroidInjector.Factory<MainActivity> {

    }
}
