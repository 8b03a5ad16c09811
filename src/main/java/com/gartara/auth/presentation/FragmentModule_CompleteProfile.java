/*
 * Makes CompleteProfileInfoFragment injectable through Dagger Android. The abstract method binds
 * the nested CompleteProfileInfoFragmentSubcomponent.Factory as an AndroidInjector.Factory, and
 * each subcomponent that factory creates injects exactly the fragment passed to create.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoFragment;

public abstract class FragmentModule_CompleteProfile {
  private FragmentModule_CompleteProfile() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompleteProfileInfoFragmentSubcomponent.Factory builder);

  public interface CompleteProfileInfoFragmentSubcomponent extends AndroidInjector<CompleteProfileInfoFragment> {
    @Override
    void inject(CompleteProfileInfoFragment instance);

    interface Factory extends AndroidInjector.Factory<CompleteProfileInfoFragment> {
      @Override
      AndroidInjector<CompleteProfileInfoFragment> create(CompleteProfileInfoFragment instance);
    }
  }
}
