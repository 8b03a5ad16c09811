package app.scope;

import app.location.GpsLocationFetcher;

import app.repository.SupportInfoRepository;

import domain.usecase.place.GetCountryCityUseCase;

import rt.e_2;

import xt.a_2;

/**
 * Creates a new SupportInfoLoader on every get() from three providers.
 */
public final class ScopeFactory implements e_2<SupportInfoLoader> {
  private final a_2<SupportInfoRepository> dataProvider;

  private final a_2<GpsLocationFetcher> configProvider;

  private final a_2<GetCountryCityUseCase> serviceProvider;

  public ScopeFactory(a_2<SupportInfoRepository> dataProvider,
      a_2<GpsLocationFetcher> configProvider,
      a_2<GetCountryCityUseCase> serviceProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ScopeFactory create(a_2<SupportInfoRepository> dataProvider,
      a_2<GpsLocationFetcher> configProvider,
      a_2<GetCountryCityUseCase> serviceProvider) {
    return new ScopeFactory(dataProvider, configProvider, serviceProvider);
  }

  /**
   * Parameter order matches the SupportInfoLoader constructor: repository, location fetcher,
   * country/city use case.
   */
  public static SupportInfoLoader newInstance(SupportInfoRepository data,
      GpsLocationFetcher config, GetCountryCityUseCase service) {
    return new SupportInfoLoader(data, config, service);
  }

  @Override
  public SupportInfoLoader get() {
    // All three providers are resolved eagerly, in declaration order, before construction.
    return newInstance(dataProvider.get(), configProvider.get(), serviceProvider.get());
  }
}
