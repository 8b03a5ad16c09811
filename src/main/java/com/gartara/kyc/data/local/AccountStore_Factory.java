/*
 * Creates AccountStore objects for Dagger, each built around a DataStoreManager taken from the
 * held provider when get() runs.
 */
package com.gartara.kyc.data.local;

import com.gartara.kyc.core.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStore_Factory implements Factory<AccountStore> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AccountStore_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AccountStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static AccountStore_Factory create(Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AccountStore_Factory(dataStoreManagerProvider);
  }

  /**
   * Plain constructor call with no null check, so a null DataStoreManager is passed to
   * AccountStore as is.
   */
  public static AccountStore newInstance(DataStoreManager dataStoreManager) {
    return new AccountStore(dataStoreManager);
  }
}
