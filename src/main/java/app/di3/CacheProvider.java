/*
 * Dagger factory for a ConfigurationFetcher built by AppModule.provideAndroidLocationProvider from
 * the Context its provider supplies.
 */
package app.di3;

import android.content.Context;

import app.gms.ConfigurationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheProvider implements Factory<ConfigurationFetcher> {
  private final AppModule module;

  private final Provider<Context> context;

  public CacheProvider(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static CacheProvider create(AppModule module, Provider<Context> context) {
    return new CacheProvider(module, context);
  }

  public static ConfigurationFetcher provideCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidLocationProvider(context));
  }

  @Override
  public ConfigurationFetcher get() {
    // In AppComponent2 this result is cached and becomes the second input of
    // CombinedRepositoryProvider.
    return provideCache(module, context.get());
  }
}
