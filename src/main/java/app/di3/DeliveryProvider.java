/*
 * Dagger factory that turns one ConfigurationFetcher into a ConfigurationLoader through
 * AppModule.provideLocationRepository.
 */
package app.di3;

import app.gms.ConfigurationFetcher;
import app.gms.ConfigurationLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryProvider implements Factory<ConfigurationLoader> {
  private final AppModule module;

  private final Provider<ConfigurationFetcher> repository;

  public DeliveryProvider(AppModule module, Provider<ConfigurationFetcher> repository) {
    this.module = module;
    this.repository = repository;
  }

  public static DeliveryProvider create(AppModule module, Provider<ConfigurationFetcher> repository) {
    return new DeliveryProvider(module, repository);
  }

  public static ConfigurationLoader provideDelivery(AppModule instance,
      ConfigurationFetcher repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(repository));
  }

  @Override
  public ConfigurationLoader get() {
    // In AppComponent2 the fetcher comes from the cached repositoryB, so the loader wraps the
    // merged fetcher, not either source alone.
    return provideDelivery(module, repository.get());
  }
}
