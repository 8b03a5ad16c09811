/*
 * Builds a RideTutorialStore for Dagger from a PreferenceStore fetched when get runs, then injects
 * Gson through GsonMembersInjector. Gson is wrapped by DoubleCheck.lazy, which calls gsonProvider
 * once, on first read, and keeps that value.
 */
package app.ride4;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideSettingsFactory implements Factory<RideTutorialStore> {
  private final Provider<PreferenceStore> dataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public RideSettingsFactory(Provider<PreferenceStore> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RideTutorialStore get() {
    RideTutorialStore instance = newRideSettings(dataSourceProvider.get());
    // Injection happens only in get; newRideSettings returns the object without Gson injected.
    GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static RideSettingsFactory create(Provider<PreferenceStore> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new RideSettingsFactory(dataSourceProvider, gsonProvider);
  }

  public static RideTutorialStore newRideSettings(PreferenceStore dataSource) {
    return new RideTutorialStore(dataSource);
  }
}
