/*
 * Injects a HomeErrorFragment; the nested Builder, an AndroidInjector.Factory, creates this
 * injector from it.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.home_error.HomeErrorFragment;
import dagger.android.AndroidInjector;

public interface HomeErrorFragmentSubcomponent extends AndroidInjector<HomeErrorFragment> {
  interface Builder extends AndroidInjector.Factory<HomeErrorFragment> {}
}
