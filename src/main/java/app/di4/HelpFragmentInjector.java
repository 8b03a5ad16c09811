/*
 * Dagger-Android subcomponent contract for injecting a HelpFragment, created per instance by the
 * nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment;

import dagger.android.AndroidInjector;

public interface HelpFragmentInjector extends AndroidInjector<HelpFragment>  {
    public interface HelpFragmentInjectorBuilder extends AndroidInjector.Factory<HelpFragment> {
    }
}
