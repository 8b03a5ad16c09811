package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the recipient fragment injector; it cannot be instantiated.
 */
public abstract class FragmentModule_RecipientFragment {
  private FragmentModule_RecipientFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecipientFragmentSubcomponent.Factory builder);

  public interface RecipientFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
