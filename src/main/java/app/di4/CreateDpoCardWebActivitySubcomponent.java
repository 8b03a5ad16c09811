/*
 * Dagger-android injector for CreateDpoCardWebActivity; its Builder creates this injector from the
 * activity instance.
 */
package app.di4;

import com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity;
import dagger.android.AndroidInjector;

public interface CreateDpoCardWebActivitySubcomponent extends AndroidInjector<CreateDpoCardWebActivity> {
  interface Builder extends AndroidInjector.Factory<CreateDpoCardWebActivity> {}
}
