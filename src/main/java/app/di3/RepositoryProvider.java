/*
 * Dagger factory for a ConfigurationFetcher that needs a Context and a GmsAvailabilityProvider,
 * passed in that order to AppModule.provideGmsLocationProvider.
 */
package app.di3;

import android.content.Context;

import app.gms.GmsAvailabilityProvider;
import app.gms.ConfigurationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProvider implements Factory<ConfigurationFetcher> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<GmsAvailabilityProvider> localStore;

  public RepositoryProvider(AppModule module, Provider<Context> context,
      Provider<GmsAvailabilityProvider> localStore) {
    this.module = module;
    this.context = context;
    this.localStore = localStore;
  }

  public static RepositoryProvider create(AppModule module, Provider<Context> context,
      Provider<GmsAvailabilityProvider> localStore) {
    return new RepositoryProvider(module, context, localStore);
  }

  public static ConfigurationFetcher provideRepository(AppModule instance, Context context,
      GmsAvailabilityProvider localStore) {
    // A null result throws NullPointerException here instead of reaching
    // CombinedRepositoryProvider, where this fetcher is the first input.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGmsLocationProvider(context, localStore));
  }

  @Override
  public ConfigurationFetcher get() {
    // Resolving localStore here means it is built before this fetcher when the chain is first
    // requested.
    return provideRepository(module, context.get(), localStore.get());
  }
}
