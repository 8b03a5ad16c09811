/*
 * Dagger factory for EnvironmentManager, built by AppModule.provideEnvironmentManager from a
 * Context.
 */
package app.di3;

import android.content.Context;

import core.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageProvider implements Factory<EnvironmentManager> {
  private final AppModule module;

  private final Provider<Context> context;

  public StorageProvider(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static StorageProvider create(AppModule module, Provider<Context> context) {
    return new StorageProvider(module, context);
  }

  public static EnvironmentManager provideStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentManager(context));
  }

  @Override
  public EnvironmentManager get() {
    // AppComponent2 caches this and feeds it into ApiServiceProvider as the BaseRetrofit's first
    // input.
    return provideStorage(module, context.get());
  }
}
