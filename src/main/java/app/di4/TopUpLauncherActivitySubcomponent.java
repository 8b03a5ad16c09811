/*
 * Injects a TopUpLauncherActivity; the nested Builder, an AndroidInjector.Factory, creates this
 * injector from it.
 */
package app.di4;

import com.gartara.presentation.ui.topup.TopUpLauncherActivity;
import dagger.android.AndroidInjector;

public interface TopUpLauncherActivitySubcomponent extends AndroidInjector<TopUpLauncherActivity> {
  interface Builder extends AndroidInjector.Factory<TopUpLauncherActivity> {}
}
