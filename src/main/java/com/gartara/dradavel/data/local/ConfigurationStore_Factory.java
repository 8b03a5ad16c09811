/*
 * Supplies ConfigurationStore objects to Dagger. get pulls a PreferenceStore from the stored
 * provider and passes it to newInstance, which calls the ConfigurationStore constructor.
 */
package com.gartara.dradavel.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.datastore.PreferenceStore;

public final class ConfigurationStore_Factory implements Factory<ConfigurationStore> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public ConfigurationStore_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static ConfigurationStore_Factory create(
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new ConfigurationStore_Factory(dataStoreManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold a PreferenceStore.
   */
  public static ConfigurationStore newInstance(PreferenceStore dataStoreManager) {
    return new ConfigurationStore(dataStoreManager);
  }

  @Override
  public ConfigurationStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }
}
