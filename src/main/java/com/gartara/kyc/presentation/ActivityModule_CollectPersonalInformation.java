package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;

/**
 * Binding module for the personal-information activity's injector; the private constructor blocks
 * instances.
 */
public abstract class ActivityModule_CollectPersonalInformation {
  private ActivityModule_CollectPersonalInformation() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectPersonalInfoActivitySubcomponent.Factory builder);

  /**
   * Injector subcomponent whose create and inject accept any Object.
   */
  public interface CollectPersonalInfoActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
