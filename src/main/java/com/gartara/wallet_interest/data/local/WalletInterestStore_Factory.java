/*
 * Builds WalletInterestStore objects for Dagger from a PreferenceStore provider. Each get() asks
 * the provider for a store and calls the constructor through newInstance, with nothing cached
 * here.
 */
package com.gartara.wallet_interest.data.local;

import dagger.internal.Factory;

import app.datastore.PreferenceStore;

import javax.inject.Provider;

public final class WalletInterestStore_Factory implements Factory<WalletInterestStore> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public WalletInterestStore_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public WalletInterestStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static WalletInterestStore_Factory create(
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new WalletInterestStore_Factory(dataStoreManagerProvider);
  }

  /**
   * Unlike the module-backed providers, this passes the store straight to the constructor with no
   * null check.
   */
  public static WalletInterestStore newInstance(PreferenceStore dataStoreManager) {
    return new WalletInterestStore(dataStoreManager);
  }
}
