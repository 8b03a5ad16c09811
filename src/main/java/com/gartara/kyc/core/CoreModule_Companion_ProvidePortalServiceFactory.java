/*
 * Supplies a Retrofit, under the portal-service binding, built from a BaseRetrofit. get pulls a
 * BaseRetrofit from the stored provider on each call and hands it to
 * CoreModule.Companion.providePortalService.
 */
package com.gartara.kyc.core;

import app.network.BaseRetrofit;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvidePortalServiceFactory implements Factory<Retrofit> {
  private final Provider<BaseRetrofit> baseRetrofitProvider;

  public CoreModule_Companion_ProvidePortalServiceFactory(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  public static CoreModule_Companion_ProvidePortalServiceFactory create(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    return new CoreModule_Companion_ProvidePortalServiceFactory(baseRetrofitProvider);
  }

  public static Retrofit providePortalService(BaseRetrofit baseRetrofit) {
    // Guards against a null from the module method by throwing NullPointerException before the
    // value reaches any injection site.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providePortalService(baseRetrofit));
  }

  @Override
  public Retrofit get() {
    return providePortalService(baseRetrofitProvider.get());
  }
}
