/*
 * Lets CountryNotSupportedFragment be injected by Dagger Android. The nested subcomponent handles
 * one fragment instance, and its Factory is exposed through the abstract method as a wildcard
 * AndroidInjector.Factory. The private constructor blocks instantiation.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.notsupported.CountryNotSupportedFragment;

public abstract class FragmentModule_CountryNotSupported {
  private FragmentModule_CountryNotSupported() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CountryNotSupportedFragmentSubcomponent.Factory builder);

  public interface CountryNotSupportedFragmentSubcomponent extends AndroidInjector<CountryNotSupportedFragment> {
    @Override
    void inject(CountryNotSupportedFragment instance);

    interface Factory extends AndroidInjector.Factory<CountryNotSupportedFragment> {
      @Override
      AndroidInjector<CountryNotSupportedFragment> create(CountryNotSupportedFragment instance);
    }
  }
}
