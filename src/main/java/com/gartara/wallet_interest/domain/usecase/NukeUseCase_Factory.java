/*
 * Supplies NukeUseCase objects for Dagger. Each one is built by newInstance from the
 * PreferenceStore that dataStoreManagerProvider returns when get is called. Neither create nor the
 * constructor reads the provider, so the store is first requested on get.
 */
package com.gartara.wallet_interest.domain.usecase;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NukeUseCase_Factory implements Factory<NukeUseCase> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public NukeUseCase_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NukeUseCase get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static NukeUseCase_Factory create(Provider<PreferenceStore> dataStoreManagerProvider) {
    return new NukeUseCase_Factory(dataStoreManagerProvider);
  }

  public static NukeUseCase newInstance(PreferenceStore dataStoreManager) {
    return new NukeUseCase(dataStoreManager);
  }
}
