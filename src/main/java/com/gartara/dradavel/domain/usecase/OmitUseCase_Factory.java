/*
 * Supplies OmitUseCase objects to Dagger. get pulls an InAppReviewRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get returns a fresh
 * use case.
 */
package com.gartara.dradavel.domain.usecase;

import com.gartara.dradavel.domain.repository.InAppReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmitUseCase_Factory implements Factory<OmitUseCase> {
  private final Provider<InAppReviewRepository> repositoryProvider;

  public OmitUseCase_Factory(Provider<InAppReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OmitUseCase get() {
    // The repository is resolved on each call, so the provider's scoping decides whether use cases
    // share it.
    return newInstance(repositoryProvider.get());
  }

  public static OmitUseCase_Factory create(Provider<InAppReviewRepository> repositoryProvider) {
    return new OmitUseCase_Factory(repositoryProvider);
  }

  public static OmitUseCase newInstance(InAppReviewRepository repository) {
    return new OmitUseCase(repository);
  }
}
