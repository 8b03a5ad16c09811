/*
 * Dagger-android injector for JailbreakDetectedFragment; its Builder creates this injector from
 * the fragment instance to inject.
 */
package app.di4;

import com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment;
import dagger.android.AndroidInjector;

public interface JailbreakDetectedFragmentSubcomponent extends AndroidInjector<JailbreakDetectedFragment> {
  interface Builder extends AndroidInjector.Factory<JailbreakDetectedFragment> {}
}
