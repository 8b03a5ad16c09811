/*
 * Turns a Retrofit provider into a CountryRetrofitService for Dagger; every get() asks the
 * provider for a Retrofit and hands it to the matching method on DataModule.Companion.
 */
package com.gartara.kyc.data;

import com.gartara.kyc.data.remote.CountryRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideCountryRetrofitServiceFactory implements Factory<CountryRetrofitService> {
  /**
   * Queried on each get(); whether it returns the same Retrofit is decided by the provider, not by
   * this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideCountryRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountryRetrofitService get() {
    return provideCountryRetrofitService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideCountryRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideCountryRetrofitServiceFactory(retrofitProvider);
  }

  /**
   * Rejects a null result from the module method with a NullPointerException.
   */
  public static CountryRetrofitService provideCountryRetrofitService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideCountryRetrofitService(retrofit));
  }
}
