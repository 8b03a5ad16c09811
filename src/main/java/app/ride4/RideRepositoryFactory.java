/*
 * Builds a CarsTutorialStore for Dagger from a PreferenceStore, then injects Gson through
 * GsonMembersInjector. The PreferenceStore is fetched when get runs. Gson is passed as a
 * DoubleCheck.lazy wrapper, so gsonProvider is called on first use and its value is cached in that
 * wrapper.
 */
package app.ride4;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideRepositoryFactory implements Factory<CarsTutorialStore> {
  private final Provider<PreferenceStore> dataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public RideRepositoryFactory(Provider<PreferenceStore> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CarsTutorialStore get() {
    CarsTutorialStore instance = newRideRepository(dataSourceProvider.get());
    // Runs after construction on the same instance; objects made through newRideRepository skip
    // this step.
    GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static RideRepositoryFactory create(Provider<PreferenceStore> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new RideRepositoryFactory(dataSourceProvider, gsonProvider);
  }

  public static CarsTutorialStore newRideRepository(PreferenceStore dataSource) {
    return new CarsTutorialStore(dataSource);
  }
}
