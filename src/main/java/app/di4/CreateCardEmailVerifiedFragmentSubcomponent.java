/*
 * Injects a CreateCardEmailVerifiedFragment; the nested Builder extends AndroidInjector.Factory,
 * so create receives the fragment instance and returns this injector.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment;
import dagger.android.AndroidInjector;

public interface CreateCardEmailVerifiedFragmentSubcomponent extends AndroidInjector<CreateCardEmailVerifiedFragment> {
  interface Builder extends AndroidInjector.Factory<CreateCardEmailVerifiedFragment> {}
}
