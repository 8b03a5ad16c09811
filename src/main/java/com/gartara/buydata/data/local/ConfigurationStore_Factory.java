/*
 * Builds ConfigurationStore objects around a PreferenceStore: get() fetches the store from the
 * provider each time and passes it to newInstance, so every call yields a new ConfigurationStore,
 * and whether they share one store depends on the provider's scope.
 */
package com.gartara.buydata.data.local;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationStore_Factory implements Factory<ConfigurationStore> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public ConfigurationStore_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public ConfigurationStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static ConfigurationStore_Factory create(
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new ConfigurationStore_Factory(dataStoreManagerProvider);
  }

  public static ConfigurationStore newInstance(PreferenceStore dataStoreManager) {
    return new ConfigurationStore(dataStoreManager);
  }
}
