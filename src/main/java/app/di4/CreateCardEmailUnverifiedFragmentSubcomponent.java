/*
 * Dagger-android injector for CreateCardEmailUnverifiedFragment; the nested Builder is the factory
 * whose create call takes the fragment and returns this injector.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment;
import dagger.android.AndroidInjector;

public interface CreateCardEmailUnverifiedFragmentSubcomponent extends AndroidInjector<CreateCardEmailUnverifiedFragment> {
  interface Builder extends AndroidInjector.Factory<CreateCardEmailUnverifiedFragment> {}
}
