package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

/**
 * Holds a binding to an injector factory for the details activity subcomponent; the private
 * constructor prevents instantiation.
 */
public abstract class ActivityModule_Details {
  private ActivityModule_Details() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BillDetailsActivitySubcomponent.Factory builder);

  /**
   * Subcomponent whose inject accepts any Object, so type checking rests on how it is bound.
   */
  public interface BillDetailsActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
