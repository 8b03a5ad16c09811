package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder only; the private constructor prevents instances.
 */
public abstract class FragmentModule_BlockedUser {
  private FragmentModule_BlockedUser() {
  }

  /**
   * Exposes the blocked-user subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlockedUserFragmentSubcomponent.Factory builder);

  public interface BlockedUserFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
