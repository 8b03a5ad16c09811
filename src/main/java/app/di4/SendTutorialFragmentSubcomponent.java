/*
 * Injects dependencies into a SendTutorialFragment; the nested Builder creates this injector from
 * that fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialFragment;
import dagger.android.AndroidInjector;

public interface SendTutorialFragmentSubcomponent extends AndroidInjector<SendTutorialFragment> {
  interface Builder extends AndroidInjector.Factory<SendTutorialFragment> {}
}
