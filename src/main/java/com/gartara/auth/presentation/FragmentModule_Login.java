/*
 * Hooks LoginFragment into Dagger Android. The abstract method offers the nested subcomponent's
 * Factory as an AndroidInjector.Factory, and that subcomponent injects one LoginFragment instance.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.login.LoginFragment;

public abstract class FragmentModule_Login {
  private FragmentModule_Login() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Override
    void inject(LoginFragment instance);

    interface Factory extends AndroidInjector.Factory<LoginFragment> {
      @Override
      AndroidInjector<LoginFragment> create(LoginFragment instance);
    }
  }
}
