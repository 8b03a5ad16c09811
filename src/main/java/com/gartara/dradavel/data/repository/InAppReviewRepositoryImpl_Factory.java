/*
 * Supplies InAppReviewRepositoryImpl objects to Dagger. get takes an InAppReviewStore from the
 * stored provider and builds a repository around it with newInstance, creating a new repository on
 * every call.
 */
package com.gartara.dradavel.data.repository;

import com.gartara.dradavel.data.local.InAppReviewStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppReviewRepositoryImpl_Factory implements Factory<InAppReviewRepositoryImpl> {
  private final Provider<InAppReviewStore> inAppReviewStoreProvider;

  public InAppReviewRepositoryImpl_Factory(
      Provider<InAppReviewStore> inAppReviewStoreProvider) {
    this.inAppReviewStoreProvider = inAppReviewStoreProvider;
  }

  public static InAppReviewRepositoryImpl_Factory create(
      Provider<InAppReviewStore> inAppReviewStoreProvider) {
    return new InAppReviewRepositoryImpl_Factory(inAppReviewStoreProvider);
  }

  /**
   * Builds the repository directly from a store the caller already holds.
   */
  public static InAppReviewRepositoryImpl newInstance(InAppReviewStore inAppReviewStore) {
    return new InAppReviewRepositoryImpl(inAppReviewStore);
  }

  @Override
  public InAppReviewRepositoryImpl get() {
    return newInstance(inAppReviewStoreProvider.get());
  }
}
