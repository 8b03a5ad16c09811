/*
 * Creates GpsLocationFetcher instances from a GooglePlayServicesUseCase and a GpsRepository. get()
 * pulls both from their providers on every call and hands them to the constructor in that order,
 * while create() and the constructor only keep the providers.
 */
package app.location;

import app.di.provider.GooglePlayServicesUseCase;
import app.repository.GpsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFactory implements Factory<GpsLocationFetcher> {
  private final Provider<GooglePlayServicesUseCase> sourceProvider;

  private final Provider<GpsRepository> serviceProvider;

  public ProfileFactory(Provider<GooglePlayServicesUseCase> sourceProvider,
      Provider<GpsRepository> serviceProvider) {
    this.sourceProvider = sourceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GpsLocationFetcher get() {
    // Providers are read at call time, not when the factory is built, so the factory can exist
    // before its dependencies are resolved.
    return newInstance(sourceProvider.get(), serviceProvider.get());
  }

  public static ProfileFactory create(Provider<GooglePlayServicesUseCase> sourceProvider,
      Provider<GpsRepository> serviceProvider) {
    return new ProfileFactory(sourceProvider, serviceProvider);
  }

  public static GpsLocationFetcher newInstance(GooglePlayServicesUseCase source,
      GpsRepository service) {
    return new GpsLocationFetcher(source, service);
  }
}
