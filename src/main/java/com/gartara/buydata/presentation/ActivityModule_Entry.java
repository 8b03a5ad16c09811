package com.gartara.buydata.presentation;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_Entry {
  private ActivityModule_Entry() {}

  /**
   * Binding for the entry activity's subcomponent factory; abstract, never called directly.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BuyDataActivitySubcomponent.Factory builder);

  /**
   * Subcomponent injector for the entry activity; inject takes an untyped Object.
   */
  public interface BuyDataActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
