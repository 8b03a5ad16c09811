package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder with a private constructor; it is never instantiated.
 */
public abstract class FragmentModule_Login {
  private FragmentModule_Login() {
  }

  /**
   * Binds the login subcomponent factory as a generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  public interface LoginFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
