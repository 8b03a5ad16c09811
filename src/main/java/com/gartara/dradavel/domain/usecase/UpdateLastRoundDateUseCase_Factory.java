/*
 * Supplies UpdateLastRoundDateUseCase objects to Dagger. The factory keeps one
 * InAppReviewRepository provider, and each get call reads a repository from it and passes it
 * through newInstance to the use case constructor, yielding a fresh instance.
 */
package com.gartara.dradavel.domain.usecase;

import com.gartara.dradavel.domain.repository.InAppReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLastRoundDateUseCase_Factory implements Factory<UpdateLastRoundDateUseCase> {
  private final Provider<InAppReviewRepository> repositoryProvider;

  public UpdateLastRoundDateUseCase_Factory(Provider<InAppReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLastRoundDateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static UpdateLastRoundDateUseCase_Factory create(
      Provider<InAppReviewRepository> repositoryProvider) {
    return new UpdateLastRoundDateUseCase_Factory(repositoryProvider);
  }

  public static UpdateLastRoundDateUseCase newInstance(InAppReviewRepository repository) {
    return new UpdateLastRoundDateUseCase(repository);
  }
}
