/*
 * Dagger-Android subcomponent contract that injects a ViewDropOffListFragment's members, with a
 * nested Factory creating one injector per instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.view_drop_off_list.ViewDropOffListFragment;

import dagger.android.AndroidInjector;

public interface ViewDropOffListFragmentInjector extends AndroidInjector<ViewDropOffListFragment>  {
    public interface ViewDropOffListFragmentInjectorBuilder extends AndroidInjector.Factory<ViewDropOffListFragment> {
    }
}
