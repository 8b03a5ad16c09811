package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder only; the private constructor blocks instances.
 */
public abstract class FragmentModule_CompleteProfile {
  private FragmentModule_CompleteProfile() {
  }

  /**
   * Exposes the complete-profile subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompleteProfileInfoFragmentSubcomponent.Factory builder);

  public interface CompleteProfileInfoFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
