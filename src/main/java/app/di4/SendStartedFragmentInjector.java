/*
 * Dagger-Android subcomponent contract for injecting a SendStartedFragment, created per instance
 * by its nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.sendstarted.SendStartedFragment;

import dagger.android.AndroidInjector;

public interface SendStartedFragmentInjector extends AndroidInjector<SendStartedFragment>  {
    public interface SendStartedFragmentInjectorBuilder extends AndroidInjector.Factory<SendStartedFragment> {
    }
}
