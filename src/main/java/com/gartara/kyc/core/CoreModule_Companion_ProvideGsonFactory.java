/*
 * Supplies Gson from CoreModule.Companion.provideGson, which takes no inputs, so create returns
 * one lazily created shared factory and get simply delegates.
 */
package com.gartara.kyc.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static CoreModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideGson());
  }

  private static final class InstanceHolder {
    private static final CoreModule_Companion_ProvideGsonFactory INSTANCE = new CoreModule_Companion_ProvideGsonFactory();
  }
}
