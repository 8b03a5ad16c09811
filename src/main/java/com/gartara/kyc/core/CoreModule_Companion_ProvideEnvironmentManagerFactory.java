/*
 * Supplies the EnvironmentManager built by CoreModule.Companion.provideEnvironmentManager from an
 * Android Context. get fetches the Context from its provider on each call, so each call yields
 * whatever the module method returns for that Context.
 */
package com.gartara.kyc.core;

import android.content.Context;

import core.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideEnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final Provider<Context> contextProvider;

  public CoreModule_Companion_ProvideEnvironmentManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CoreModule_Companion_ProvideEnvironmentManagerFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_Companion_ProvideEnvironmentManagerFactory(contextProvider);
  }

  public static EnvironmentManager provideEnvironmentManager(Context context) {
    // Rejects a null result from the module method with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideEnvironmentManager(context));
  }

  @Override
  public EnvironmentManager get() {
    return provideEnvironmentManager(contextProvider.get());
  }
}
