/*
 * Members injector for TopUpDialogsActivity; its Builder creates the injector from the activity
 * instance.
 */
package app.di4;

import com.gartara.presentation.ui.dialog.TopUpDialogsActivity;
import dagger.android.AndroidInjector;

public interface TopUpDialogsActivitySubcomponent extends AndroidInjector<TopUpDialogsActivity> {
  interface Builder extends AndroidInjector.Factory<TopUpDialogsActivity> {}
}
