/*
 * Supplies SupportInfoLoader instances built from a SupportInfoRepository, a GpsLocationFetcher
 * and a GetCountryCityUseCase, each resolved from its provider on every get().
 */
package app.scope;

import app.location.GpsLocationFetcher;

import app.repository.SupportInfoRepository;

import domain.usecase.place.GetCountryCityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopeFactory implements Factory<SupportInfoLoader> {
  private final Provider<SupportInfoRepository> dataProvider;

  /**
   * configProvider yields the GpsLocationFetcher, which is passed second to the loader.
   */
  private final Provider<GpsLocationFetcher> configProvider;

  /**
   * serviceProvider yields the GetCountryCityUseCase, which is passed last.
   */
  private final Provider<GetCountryCityUseCase> serviceProvider;

  public ScopeFactory(Provider<SupportInfoRepository> dataProvider,
      Provider<GpsLocationFetcher> configProvider,
      Provider<GetCountryCityUseCase> serviceProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ScopeFactory create(Provider<SupportInfoRepository> dataProvider,
      Provider<GpsLocationFetcher> configProvider,
      Provider<GetCountryCityUseCase> serviceProvider) {
    return new ScopeFactory(dataProvider, configProvider, serviceProvider);
  }

  public static SupportInfoLoader newInstance(SupportInfoRepository data,
      GpsLocationFetcher config, GetCountryCityUseCase service) {
    return new SupportInfoLoader(data, config, service);
  }

  @Override
  public SupportInfoLoader get() {
    // The providers are called in constructor order, and a new loader is built on every call.
    return newInstance(dataProvider.get(), configProvider.get(), serviceProvider.get());
  }
}
