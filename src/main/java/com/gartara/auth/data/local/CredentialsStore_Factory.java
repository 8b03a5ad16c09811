/*
 * Builds CredentialsStore instances for Dagger, feeding each one the PreferenceStore obtained from
 * the injected provider.
 */
package com.gartara.auth.data.local;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsStore_Factory implements Factory<CredentialsStore> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public CredentialsStore_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public CredentialsStore get() {
    // Each call constructs a new CredentialsStore; whether the PreferenceStore is shared between
    // them depends on what the provider returns.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static CredentialsStore_Factory create(
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new CredentialsStore_Factory(dataStoreManagerProvider);
  }

  public static CredentialsStore newInstance(PreferenceStore dataStoreManager) {
    return new CredentialsStore(dataStoreManager);
  }
}
