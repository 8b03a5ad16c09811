package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the result fragment injector; it cannot be instantiated.
 */
public abstract class FragmentModule_ResultFragment {
  private FragmentModule_ResultFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResultFragmentSubcomponent.Factory builder);

  public interface ResultFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
