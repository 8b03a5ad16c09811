/*
 * Declares the Dagger Android binding that lets AuthActivity receive injection. An abstract method
 * exposes AuthActivitySubcomponent.Factory as a generic AndroidInjector.Factory, and that nested
 * subcomponent injects a single AuthActivity instance.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_Entry {
  private ActivityModule_Entry() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthActivitySubcomponent.Factory builder);

  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Override
    void inject(AuthActivity instance);

    interface Factory extends AndroidInjector.Factory<AuthActivity> {
      @Override
      AndroidInjector<AuthActivity> create(AuthActivity instance);
    }
  }
}
