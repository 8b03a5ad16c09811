/*
 * Supplies ConfigLocalDataSourceImpl for injection. get takes a PreferenceStore from the provider
 * on every call, and newInstance wraps it in a new instance, so nothing is cached here.
 */
package local;

import app.datastore.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigLocalDataSourceFactory implements Factory<ConfigLocalDataSourceImpl> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ConfigLocalDataSourceFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static ConfigLocalDataSourceFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new ConfigLocalDataSourceFactory(preferenceStoreProvider);
  }

  public static ConfigLocalDataSourceImpl newInstance(PreferenceStore preferenceStore) {
    return new ConfigLocalDataSourceImpl(preferenceStore);
  }

  @Override
  public ConfigLocalDataSourceImpl get() {
    // The provider's scope decides whether successive instances share one preference store.
    return newInstance(preferenceStoreProvider.get());
  }
}
