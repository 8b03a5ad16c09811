/*
 * Supplies a PreferenceStore by passing a Context to
 * ServiceFactory.ServiceProvidersModule.provideDataStore. The context is read from its provider on
 * every get().
 */
package app.di.remote;

import android.content.Context;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<PreferenceStore> {
  private final Provider<Context> contextProvider;

  public ApiClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApiClientFactory create(Provider<Context> contextProvider) {
    return new ApiClientFactory(contextProvider);
  }

  public static PreferenceStore newInstance(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if provideDataStore returns null, so
    // a null store never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.ServiceProvidersModule.provideDataStore(context));
  }

  @Override
  public PreferenceStore get() {
    return newInstance(contextProvider.get());
  }
}
