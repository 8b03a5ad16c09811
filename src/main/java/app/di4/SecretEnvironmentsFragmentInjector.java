/*
 * Dagger-Android subcomponent contract that injects a SecretEnvironmentsFragment's members, with a
 * nested Factory creating one injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsFragment;

import dagger.android.AndroidInjector;

public interface SecretEnvironmentsFragmentInjector extends AndroidInjector<SecretEnvironmentsFragment>  {
    public interface SecretEnvironmentsFragmentInjectorBuilder extends AndroidInjector.Factory<SecretEnvironmentsFragment> {
    }
}
