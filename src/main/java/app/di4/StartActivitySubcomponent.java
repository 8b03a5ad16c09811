/*
 * Injects a StartActivity; the nested Builder creates this injector from the activity.
 */
package app.di4;

import com.gartara.presentation.ui.splash.StartActivity;
import dagger.android.AndroidInjector;

public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
  interface Builder extends AndroidInjector.Factory<StartActivity> {}
}
