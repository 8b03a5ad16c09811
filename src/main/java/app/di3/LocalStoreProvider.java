/*
 * Dagger factory for GmsAvailabilityProvider, built by AppModule.provideGmsHandler from a Context.
 */
package app.di3;

import android.content.Context;

import app.gms.GmsAvailabilityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreProvider implements Factory<GmsAvailabilityProvider> {
  private final AppModule module;

  private final Provider<Context> context;

  public LocalStoreProvider(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static LocalStoreProvider create(AppModule module, Provider<Context> context) {
    return new LocalStoreProvider(module, context);
  }

  public static GmsAvailabilityProvider provideLocalStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGmsHandler(context));
  }

  @Override
  public GmsAvailabilityProvider get() {
    // In AppComponent2 the cached result becomes the second input of RepositoryProvider.
    return provideLocalStore(module, context.get());
  }
}
