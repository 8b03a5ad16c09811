package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the select-bundle fragment injector; it cannot be instantiated.
 */
public abstract class FragmentModule_SelectBundle {
  private FragmentModule_SelectBundle() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectBundleFragmentSubcomponent.Factory builder);

  public interface SelectBundleFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
