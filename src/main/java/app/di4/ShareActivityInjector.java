/*
 * Dagger-Android subcomponent contract for injecting a ShareActivity, created per instance by the
 * nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.share.ShareActivity;

import dagger.android.AndroidInjector;

public interface ShareActivityInjector extends AndroidInjector<ShareActivity>  {
    public interface ShareActivityInjectorBuilder extends AndroidInjector.Factory<ShareActivity> {
    }
}
