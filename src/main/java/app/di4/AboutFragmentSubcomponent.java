/*
 * Injects dependencies into an AboutFragment; Builder creates this injector from the fragment
 * instance.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.about.AboutFragment;
import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
  interface Builder extends AndroidInjector.Factory<AboutFragment> {}
}
