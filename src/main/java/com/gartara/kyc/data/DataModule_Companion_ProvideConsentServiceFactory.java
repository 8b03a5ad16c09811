/*
 * Supplies the ConsentRetrofitService binding from a Retrofit provider; create() and the
 * constructor only store the provider, and the Retrofit is fetched lazily inside each get().
 */
package com.gartara.kyc.data;

import com.gartara.kyc.data.remote.ConsentRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideConsentServiceFactory implements Factory<ConsentRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideConsentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsentRetrofitService get() {
    return provideConsentService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideConsentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideConsentServiceFactory(retrofitProvider);
  }

  /**
   * Static entry point that can also be called without a factory; a null result from
   * DataModule.Companion becomes a NullPointerException here rather than later.
   */
  public static ConsentRetrofitService provideConsentService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideConsentService(retrofit));
  }
}
