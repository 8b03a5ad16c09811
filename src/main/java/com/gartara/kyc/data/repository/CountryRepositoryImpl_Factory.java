/*
 * Builds CountryRepositoryImpl objects for Dagger around a CountryRetrofitService fetched from the
 * held provider; get() and the static newInstance share the same construction path.
 */
package com.gartara.kyc.data.repository;

import com.gartara.kyc.data.remote.CountryRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepositoryImpl_Factory implements Factory<CountryRepositoryImpl> {
  private final Provider<CountryRetrofitService> countryRemoteSourceProvider;

  public CountryRepositoryImpl_Factory(
      Provider<CountryRetrofitService> countryRemoteSourceProvider) {
    this.countryRemoteSourceProvider = countryRemoteSourceProvider;
  }

  @Override
  public CountryRepositoryImpl get() {
    return newInstance(countryRemoteSourceProvider.get());
  }

  public static CountryRepositoryImpl_Factory create(
      Provider<CountryRetrofitService> countryRemoteSourceProvider) {
    return new CountryRepositoryImpl_Factory(countryRemoteSourceProvider);
  }

  /**
   * Takes an already resolved service, so the repository can be built without going through a
   * provider.
   */
  public static CountryRepositoryImpl newInstance(
      CountryRetrofitService countryRemoteSource) {
    return new CountryRepositoryImpl(countryRemoteSource);
  }
}
