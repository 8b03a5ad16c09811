/*
 * Builds NukeKYCUseCase objects for Dagger from a DataStoreManager provider rather than a
 * repository. get() resolves the manager and passes it through newInstance to the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.core.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NukeKYCUseCase_Factory implements Factory<NukeKYCUseCase> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public NukeKYCUseCase_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NukeKYCUseCase get() {
    // The manager is fetched on each call. A new use case is built each time around whatever
    // instance the provider supplies.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static NukeKYCUseCase_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new NukeKYCUseCase_Factory(dataStoreManagerProvider);
  }

  public static NukeKYCUseCase newInstance(DataStoreManager dataStoreManager) {
    return new NukeKYCUseCase(dataStoreManager);
  }
}
