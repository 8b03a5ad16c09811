package com.gartara.dradavel.presentation;

import dagger.android.AndroidInjector;

/**
 * Holder module that binds a subcomponent factory for the collect-feedback fragment; the private
 * constructor keeps it uninstantiable.
 */
public abstract class FragmentModule_CollectFeedback {
  private FragmentModule_CollectFeedback() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectFeedbackFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose injector fills the fragment's members.
   */
  public interface CollectFeedbackFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
