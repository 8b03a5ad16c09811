/*
 * Supplies SnoozeUseCase objects to Dagger from an InAppReviewRepository provider. get asks the
 * provider for a repository on every call, and newInstance wraps it in a new use case.
 */
package com.gartara.dradavel.domain.usecase;

import com.gartara.dradavel.domain.repository.InAppReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnoozeUseCase_Factory implements Factory<SnoozeUseCase> {
  private final Provider<InAppReviewRepository> repositoryProvider;

  public SnoozeUseCase_Factory(Provider<InAppReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SnoozeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called.
   */
  public static SnoozeUseCase_Factory create(Provider<InAppReviewRepository> repositoryProvider) {
    return new SnoozeUseCase_Factory(repositoryProvider);
  }

  public static SnoozeUseCase newInstance(InAppReviewRepository repository) {
    return new SnoozeUseCase(repository);
  }
}
