/*
 * Builds EnvironmentLocalDataSourceImpl objects for the dependency graph, taking the
 * PreferenceStore from the provider given to create or the constructor.
 */
package configuration.local;

import app.datastore.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for EnvironmentLocalDataSourceImpl over the app's preference store; a new instance
 * each call.
 */
public final class EnvironmentLocalDataSourceFactory implements Factory<EnvironmentLocalDataSourceImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public EnvironmentLocalDataSourceFactory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static EnvironmentLocalDataSourceFactory create(Provider<PreferenceStore> storeProvider) {
    return new EnvironmentLocalDataSourceFactory(storeProvider);
  }

  /**
   * The store is fetched on every get, so each new data source receives whatever the provider
   * returns at that moment.
   */
  @Override
  public EnvironmentLocalDataSourceImpl get() {
    return new EnvironmentLocalDataSourceImpl(storeProvider.get());
  }
}
