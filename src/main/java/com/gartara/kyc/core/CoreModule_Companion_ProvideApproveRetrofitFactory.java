/*
 * Supplies the approve-side Retrofit for Dagger, derived from a BaseRetrofit. get pulls a
 * BaseRetrofit from the stored provider on each call and passes it to
 * CoreModule.Companion.provideApproveRetrofit.
 */
package com.gartara.kyc.core;

import app.network.BaseRetrofit;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideApproveRetrofitFactory implements Factory<Retrofit> {
  private final Provider<BaseRetrofit> baseRetrofitProvider;

  public CoreModule_Companion_ProvideApproveRetrofitFactory(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  public static CoreModule_Companion_ProvideApproveRetrofitFactory create(
      Provider<BaseRetrofit> baseRetrofitProvider) {
    return new CoreModule_Companion_ProvideApproveRetrofitFactory(baseRetrofitProvider);
  }

  public static Retrofit provideApproveRetrofit(BaseRetrofit baseRetrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideApproveRetrofit(baseRetrofit));
  }

  @Override
  public Retrofit get() {
    return provideApproveRetrofit(baseRetrofitProvider.get());
  }
}
