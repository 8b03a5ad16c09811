/*
 * Supplies ConfigurationRepositoryImpl instances to Dagger, each wrapping a ConfigurationStore
 * obtained from the held provider at get() time.
 */
package com.gartara.kyc.data.repository;

import com.gartara.kyc.data.local.ConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  /**
   * Resolved once per get() call; the factory never caches either the store or the repository it
   * builds.
   */
  private final Provider<ConfigurationStore> configurationStoreProvider;

  public ConfigurationRepositoryImpl_Factory(
      Provider<ConfigurationStore> configurationStoreProvider) {
    this.configurationStoreProvider = configurationStoreProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    return newInstance(configurationStoreProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<ConfigurationStore> configurationStoreProvider) {
    return new ConfigurationRepositoryImpl_Factory(configurationStoreProvider);
  }

  /**
   * Bypasses the provider; the given store is handed straight to the constructor.
   */
  public static ConfigurationRepositoryImpl newInstance(ConfigurationStore configurationStore) {
    return new ConfigurationRepositoryImpl(configurationStore);
  }
}
