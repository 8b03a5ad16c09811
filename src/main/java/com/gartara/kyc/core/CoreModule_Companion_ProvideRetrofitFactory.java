/*
 * Supplies the plain Retrofit binding, derived from a BaseRetrofit. get pulls a BaseRetrofit from
 * the stored provider on each call and passes it to CoreModule.Companion.provideRetrofit.
 */
package com.gartara.kyc.core;

import app.network.BaseRetrofit;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<BaseRetrofit> baseRetrofitProvider;

  public CoreModule_Companion_ProvideRetrofitFactory(Provider<BaseRetrofit> baseRetrofitProvider) {
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  public static CoreModule_Companion_ProvideRetrofitFactory create(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    return new CoreModule_Companion_ProvideRetrofitFactory(baseRetrofitProvider);
  }

  public static Retrofit provideRetrofit(BaseRetrofit baseRetrofit) {
    // A null returned by the module method throws NullPointerException here rather than being
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideRetrofit(baseRetrofit));
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(baseRetrofitProvider.get());
  }
}
