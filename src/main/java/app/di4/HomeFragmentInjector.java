/*
 * Dagger-Android subcomponent contract for injecting a HomeFragment, created per instance by the
 * nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.HomeFragment;

import dagger.android.AndroidInjector;

public interface HomeFragmentInjector extends AndroidInjector<HomeFragment>  {
    public interface HomeFragmentInjectorBuilder extends AndroidInjector.Factory<HomeFragment> {
    }
}
