/*
 * Dagger factory that merges two ConfigurationFetcher instances into one by passing both, first
 * then second, to AppModule.provideFusedLocationProvider.
 */
package app.di3;

import app.gms.ConfigurationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CombinedRepositoryProvider implements Factory<ConfigurationFetcher> {
  private final AppModule module;

  private final Provider<ConfigurationFetcher> first;

  private final Provider<ConfigurationFetcher> second;

  public CombinedRepositoryProvider(AppModule module, Provider<ConfigurationFetcher> first,
      Provider<ConfigurationFetcher> second) {
    this.module = module;
    this.first = first;
    this.second = second;
  }

  public static CombinedRepositoryProvider create(AppModule module,
      Provider<ConfigurationFetcher> first, Provider<ConfigurationFetcher> second) {
    return new CombinedRepositoryProvider(module, first, second);
  }

  public static ConfigurationFetcher provideCombinedRepository(AppModule instance,
      ConfigurationFetcher first, ConfigurationFetcher second) {
    // Argument order matters: in AppComponent2 first is the fetcher from RepositoryProvider and
    // second the one from CacheProvider, so swapping them in create swaps them here.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProvider(first, second));
  }

  @Override
  public ConfigurationFetcher get() {
    // Both inputs are resolved on every call, which builds them if their providers are uncached.
    return provideCombinedRepository(module, first.get(), second.get());
  }
}
