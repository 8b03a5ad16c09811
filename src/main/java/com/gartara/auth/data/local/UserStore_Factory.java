/*
 * Builds UserStore instances for Dagger, passing each the PreferenceStore that the injected
 * provider returns.
 */
package com.gartara.auth.data.local;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStore_Factory implements Factory<UserStore> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public UserStore_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public UserStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static UserStore_Factory create(Provider<PreferenceStore> dataStoreManagerProvider) {
    return new UserStore_Factory(dataStoreManagerProvider);
  }

  /**
   * Used by get, and callable directly when a PreferenceStore is already at hand; the store is
   * passed through unchanged.
   */
  public static UserStore newInstance(PreferenceStore dataStoreManager) {
    return new UserStore(dataStoreManager);
  }
}
