/*
 * Dagger-Android subcomponent contract for injecting an UpdateFragment, created per instance by
 * the nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.splash.contents.update.UpdateFragment;

import dagger.android.AndroidInjector;

public interface UpdateFragmentInjector extends AndroidInjector<UpdateFragment>  {
    public interface UpdateFragmentInjectorBuilder extends AndroidInjector.Factory<UpdateFragment> {
    }
}
