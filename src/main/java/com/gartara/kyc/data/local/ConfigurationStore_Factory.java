/*
 * Creates ConfigurationStore objects for Dagger; create() only records the DataStoreManager
 * provider, and each get() reads that provider and constructs a new ConfigurationStore.
 */
package com.gartara.kyc.data.local;

import com.gartara.kyc.core.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationStore_Factory implements Factory<ConfigurationStore> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ConfigurationStore_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public ConfigurationStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static ConfigurationStore_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ConfigurationStore_Factory(dataStoreManagerProvider);
  }

  /**
   * Static path that skips the provider and can be used when a DataStoreManager is already at
   * hand; no null check is applied.
   */
  public static ConfigurationStore newInstance(DataStoreManager dataStoreManager) {
    return new ConfigurationStore(dataStoreManager);
  }
}
