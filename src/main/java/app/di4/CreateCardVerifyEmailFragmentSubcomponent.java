/*
 * Injects dependencies into a CreateCardVerifyEmailFragment; the nested Builder, an
 * AndroidInjector.Factory, creates this injector for that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.create_email.verify_email.CreateCardVerifyEmailFragment;
import dagger.android.AndroidInjector;

public interface CreateCardVerifyEmailFragmentSubcomponent extends AndroidInjector<CreateCardVerifyEmailFragment> {
  interface Builder extends AndroidInjector.Factory<CreateCardVerifyEmailFragment> {}
}
