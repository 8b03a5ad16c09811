/*
 * Provides Dagger Android injection for OnboardingFragment. A nested subcomponent injects one
 * fragment, and its Factory is bound through the abstract method as a wildcard
 * AndroidInjector.Factory. The private constructor prevents instances.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.onboarding.OnboardingFragment;

public abstract class FragmentModule_Onboarding {
  private FragmentModule_Onboarding() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingFragmentSubcomponent.Factory builder);

  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    @Override
    void inject(OnboardingFragment instance);

    interface Factory extends AndroidInjector.Factory<OnboardingFragment> {
      @Override
      AndroidInjector<OnboardingFragment> create(OnboardingFragment instance);
    }
  }
}
