/*
 * Binds CountryPickerFragment into Dagger Android. The abstract method exposes the nested
 * subcomponent's Factory as an AndroidInjector.Factory, and the subcomponent it creates injects
 * the single fragment given to create.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.login.countrypicker.CountryPickerFragment;

public abstract class FragmentModule_CountryPicker {
  private FragmentModule_CountryPicker() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CountryPickerFragmentSubcomponent.Factory builder);

  public interface CountryPickerFragmentSubcomponent extends AndroidInjector<CountryPickerFragment> {
    @Override
    void inject(CountryPickerFragment instance);

    interface Factory extends AndroidInjector.Factory<CountryPickerFragment> {
      @Override
      AndroidInjector<CountryPickerFragment> create(CountryPickerFragment instance);
    }
  }
}
