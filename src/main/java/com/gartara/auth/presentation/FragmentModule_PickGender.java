/*
 * Wires PickGenderFragment into Dagger Android. The nested subcomponent's Factory turns a fragment
 * instance into its injector, and the abstract method exposes that Factory as an
 * AndroidInjector.Factory. The class itself is never instantiated.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.registration.gender.PickGenderFragment;

public abstract class FragmentModule_PickGender {
  private FragmentModule_PickGender() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickGenderFragmentSubcomponent.Factory builder);

  public interface PickGenderFragmentSubcomponent extends AndroidInjector<PickGenderFragment> {
    @Override
    void inject(PickGenderFragment instance);

    interface Factory extends AndroidInjector.Factory<PickGenderFragment> {
      @Override
      AndroidInjector<PickGenderFragment> create(PickGenderFragment instance);
    }
  }
}
