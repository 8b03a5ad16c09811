/*
 * Builds the BaseRetrofit from an EnvironmentManager, an OkHttpClient and a Gson, each taken from
 * its own provider when get runs, then delegates to CoreModule.Companion.provideBaseRetrofit. The
 * four Retrofit factories in this package each take a BaseRetrofit provider, so this factory sits
 * one step upstream of all of them. It keeps no instance itself, so whether one BaseRetrofit is
 * shared depends on how Dagger wraps this factory.
 */
package com.gartara.kyc.core;

import com.google.gson.Gson;

import app.network.BaseRetrofit;

import core.EnvironmentManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideBaseRetrofitFactory implements Factory<BaseRetrofit> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public CoreModule_Companion_ProvideBaseRetrofitFactory(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CoreModule_Companion_ProvideBaseRetrofitFactory create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new CoreModule_Companion_ProvideBaseRetrofitFactory(environmentManagerProvider, okHttpClientProvider, gsonProvider);
  }

  public static BaseRetrofit provideBaseRetrofit(EnvironmentManager environmentManager,
      OkHttpClient client, Gson gson) {
    // A null from the module method fails here with NullPointerException, rather than later inside
    // the Retrofit factories that consume it.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideBaseRetrofit(environmentManager, client, gson));
  }

  @Override
  public BaseRetrofit get() {
    return provideBaseRetrofit(environmentManagerProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }
}
