package app.location;

import app.di.provider.GooglePlayServicesUseCase;
import app.repository.GpsRepository;

import rt.e_2;

import xt.a_2;

/**
 * Builds a new GpsLocationFetcher on every get() from the Play Services use case and the GPS
 * repository.
 */
public final class ProfileFactory implements e_2<GpsLocationFetcher> {
  private final a_2<GooglePlayServicesUseCase> sourceProvider;

  private final a_2<GpsRepository> serviceProvider;

  public ProfileFactory(a_2<GooglePlayServicesUseCase> sourceProvider,
      a_2<GpsRepository> serviceProvider) {
    this.sourceProvider = sourceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GpsLocationFetcher get() {
    return newInstance(sourceProvider.get(), serviceProvider.get());
  }

  public static ProfileFactory create(a_2<GooglePlayServicesUseCase> sourceProvider,
      a_2<GpsRepository> serviceProvider) {
    return new ProfileFactory(sourceProvider, serviceProvider);
  }

  /**
   * The constructor takes the use case first and the repository second.
   */
  public static GpsLocationFetcher newInstance(GooglePlayServicesUseCase source,
      GpsRepository service) {
    return new GpsLocationFetcher(source, service);
  }
}
