/*
 * Builds ConfigurationRepositoryImpl for Dagger from a RemoteFlagSource, held in the field
 * featureFlagManagerProvider and resolved only when get runs; create and newInstance offer the
 * same path statically.
 */
package com.gartara.auth.data.repository;

import app.flags.RemoteFlagSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<RemoteFlagSource> featureFlagManagerProvider;

  public ConfigurationRepositoryImpl_Factory(
      Provider<RemoteFlagSource> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // A fresh repository is made on each call, wrapping whatever RemoteFlagSource the provider
    // returns at that time.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<RemoteFlagSource> featureFlagManagerProvider) {
    return new ConfigurationRepositoryImpl_Factory(featureFlagManagerProvider);
  }

  public static ConfigurationRepositoryImpl newInstance(RemoteFlagSource featureFlagManager) {
    return new ConfigurationRepositoryImpl(featureFlagManager);
  }
}
