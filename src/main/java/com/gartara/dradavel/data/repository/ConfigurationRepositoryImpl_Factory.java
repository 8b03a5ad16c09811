/*
 * Supplies ConfigurationRepositoryImpl objects to Dagger. It keeps only a ConfigurationStore
 * provider. Each get fetches a store from it and builds a new repository around that store through
 * newInstance.
 */
package com.gartara.dradavel.data.repository;

import com.gartara.dradavel.data.local.ConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<ConfigurationStore> configurationStoreProvider;

  public ConfigurationRepositoryImpl_Factory(
      Provider<ConfigurationStore> configurationStoreProvider) {
    this.configurationStoreProvider = configurationStoreProvider;
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<ConfigurationStore> configurationStoreProvider) {
    return new ConfigurationRepositoryImpl_Factory(configurationStoreProvider);
  }

  /**
   * Builds the repository directly from a store the caller supplies, with no provider involved.
   */
  public static ConfigurationRepositoryImpl newInstance(
      ConfigurationStore configurationStore) {
    return new ConfigurationRepositoryImpl(configurationStore);
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // The store comes from the provider on every call, so one store is not shared unless the
    // provider itself reuses it.
    return newInstance(configurationStoreProvider.get());
  }
}
