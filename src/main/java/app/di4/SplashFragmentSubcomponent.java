/*
 * Declares the dagger.android injector for SplashFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.splash.contents.splash.SplashFragment;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    public interface Factory extends AndroidInjector.Factory<SplashFragment> {

    }
}
