package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

/**
 * Holds only a binding, and the private constructor prevents instantiation.
 */
public abstract class FragmentModule_LocationPermission {
  private FragmentModule_LocationPermission() {
  }

  /**
   * Maps the location permission subcomponent factory to the generic injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationPermissionFragmentSubcomponent.Factory builder);

  public interface LocationPermissionFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
