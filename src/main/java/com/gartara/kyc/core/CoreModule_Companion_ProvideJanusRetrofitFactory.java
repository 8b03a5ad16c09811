/*
 * Supplies the Janus Retrofit for Dagger, derived from a BaseRetrofit. get pulls a BaseRetrofit
 * from the stored provider on each call and passes it to
 * CoreModule.Companion.provideJanusRetrofit.
 */
package com.gartara.kyc.core;

import app.network.BaseRetrofit;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideJanusRetrofitFactory implements Factory<Retrofit> {
  private final Provider<BaseRetrofit> baseRetrofitProvider;

  public CoreModule_Companion_ProvideJanusRetrofitFactory(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  public static CoreModule_Companion_ProvideJanusRetrofitFactory create(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    return new CoreModule_Companion_ProvideJanusRetrofitFactory(baseRetrofitProvider);
  }

  public static Retrofit provideJanusRetrofit(BaseRetrofit baseRetrofit) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideJanusRetrofit(baseRetrofit));
  }

  @Override
  public Retrofit get() {
    return provideJanusRetrofit(baseRetrofitProvider.get());
  }
}
