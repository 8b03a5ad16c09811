/*
 * Creates DocumentStore objects for Dagger by reading a DataStoreManager from the stored provider
 * on each get() and passing it to the DocumentStore constructor.
 */
package com.gartara.kyc.data.local;

import com.gartara.kyc.core.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentStore_Factory implements Factory<DocumentStore> {
  /**
   * Held unresolved until get(), so building the factory does not require a DataStoreManager yet.
   */
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DocumentStore_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public DocumentStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static DocumentStore_Factory create(Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DocumentStore_Factory(dataStoreManagerProvider);
  }

  public static DocumentStore newInstance(DataStoreManager dataStoreManager) {
    return new DocumentStore(dataStoreManager);
  }
}
