/*
 * Members injector for SendAddContactDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates this injector from that dialog fragment.
 */
package app.di4;

import com.gartara.presentation.ui.services.send.fragments.addcontact.SendAddContactDialogFragment;
import dagger.android.AndroidInjector;

public interface SendAddContactDialogFragmentSubcomponent extends AndroidInjector<SendAddContactDialogFragment> {
  interface Builder extends AndroidInjector.Factory<SendAddContactDialogFragment> {}
}
