/*
 * Dagger-android injector for ActivityChildActivity; its Builder is the AndroidInjector.Factory
 * that makes it from an activity instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity;
import dagger.android.AndroidInjector;

public interface ActivityChildActivitySubcomponent extends AndroidInjector<ActivityChildActivity> {
  interface Builder extends AndroidInjector.Factory<ActivityChildActivity> {}
}
