/*
 * Injects dependencies into a SendAcceptedFragment; the nested Builder creates this injector from
 * the fragment instance.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment;
import dagger.android.AndroidInjector;

public interface SendAcceptedFragmentSubcomponent extends AndroidInjector<SendAcceptedFragment> {
  interface Builder extends AndroidInjector.Factory<SendAcceptedFragment> {}
}
