/*
 * Supplies NukeUseCase instances from a PreferenceStore provider: get() resolves the store and
 * passes it to newInstance, which calls the constructor. create builds the factory from the
 * provider.
 */
package com.gartara.buydata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.datastore.PreferenceStore;

public final class NukeUseCase_Factory implements Factory<NukeUseCase> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public NukeUseCase_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NukeUseCase get() {
    // The provider is consulted anew on each call, so no use case is cached here.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static NukeUseCase_Factory create(
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new NukeUseCase_Factory(dataStoreManagerProvider);
  }

  public static NukeUseCase newInstance(PreferenceStore dataStoreManager) {
    return new NukeUseCase(dataStoreManager);
  }
}
