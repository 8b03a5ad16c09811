/*
 * Dagger-Android subcomponent contract for injecting a SendTutorialActivity, created per activity
 * instance through its nested Factory.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity;

import dagger.android.AndroidInjector;

public interface SendTutorialActivityInjector extends AndroidInjector<SendTutorialActivity>  {
    public interface SendTutorialActivityInjectorBuilder extends AndroidInjector.Factory<SendTutorialActivity> {
    }
}
