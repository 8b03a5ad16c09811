/*
 * Dagger-Android subcomponent contract for injecting a CommunicationsFragment, with a nested
 * Factory that creates the injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.communications.CommunicationsFragment;

import dagger.android.AndroidInjector;

public interface CommunicationsFragmentInjector extends AndroidInjector<CommunicationsFragment>  {
    public interface CommunicationsFragmentInjectorBuilder extends AndroidInjector.Factory<CommunicationsFragment> {
    }
}
