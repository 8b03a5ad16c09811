/*
 * Dagger-Android subcomponent contract that injects a PersonalDetailsFragment's members, with a
 * nested Factory creating one injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment.PersonalDetailsFragment;

import dagger.android.AndroidInjector;

public interface PersonalDetailsFragmentInjector extends AndroidInjector<PersonalDetailsFragment>  {
    public interface PersonalDetailsFragmentInjectorBuilder extends AndroidInjector.Factory<PersonalDetailsFragment> {
    }
}
