/*
 * Supplies InAppReviewStore objects to Dagger. Each get asks the PreferenceStore provider for a
 * value and builds a new store around it through newInstance.
 */
package com.gartara.dradavel.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.datastore.PreferenceStore;

public final class InAppReviewStore_Factory implements Factory<InAppReviewStore> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public InAppReviewStore_Factory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static InAppReviewStore_Factory create(
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new InAppReviewStore_Factory(dataStoreManagerProvider);
  }

  /**
   * Builds the store directly from a PreferenceStore the caller already holds.
   */
  public static InAppReviewStore newInstance(PreferenceStore dataStoreManager) {
    return new InAppReviewStore(dataStoreManager);
  }

  @Override
  public InAppReviewStore get() {
    return newInstance(dataStoreManagerProvider.get());
  }
}
