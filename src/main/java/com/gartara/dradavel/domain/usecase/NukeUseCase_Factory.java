/*
 * Makes a new NukeUseCase on each get call by taking a PreferenceStore from the held provider and
 * handing it to newInstance, while create only wraps the provider.
 */
package com.gartara.dradavel.domain.usecase;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NukeUseCase_Factory implements Factory<NukeUseCase> {
  /**
   * The store is fetched from this provider on every get call, not once at construction.
   */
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
