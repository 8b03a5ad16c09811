/*
 * Builds ConfigurationRepositoryImpl objects from a ConfigurationStore taken from the held
 * provider; get() hands that store to newInstance, and the static create and newInstance let
 * callers build the factory or the repository without going through an instance.
 */
package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.local.ConfigurationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<ConfigurationStore> configurationStoreProvider;

  public ConfigurationRepositoryImpl_Factory(
      Provider<ConfigurationStore> configurationStoreProvider) {
    this.configurationStoreProvider = configurationStoreProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // A fresh repository is created on every call, while the store it wraps comes from whatever
    // the provider returns.
    return newInstance(configurationStoreProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<ConfigurationStore> configurationStoreProvider) {
    return new ConfigurationRepositoryImpl_Factory(configurationStoreProvider);
  }

  public static ConfigurationRepositoryImpl newInstance(
      ConfigurationStore configurationStore) {
    return new ConfigurationRepositoryImpl(configurationStore);
  }
}
