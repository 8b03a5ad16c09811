/*
 * Supplies PostFeedbackUseCase objects to Dagger by wrapping one FeedbackRepository provider. get
 * fetches the repository and forwards it to newInstance, and create is the static way to build the
 * factory itself.
 */
package com.gartara.dradavel.domain.usecase;

import com.gartara.dradavel.domain.repository.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFeedbackUseCase_Factory implements Factory<PostFeedbackUseCase> {
  private final Provider<FeedbackRepository> repositoryProvider;

  public PostFeedbackUseCase_Factory(Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostFeedbackUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PostFeedbackUseCase_Factory create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new PostFeedbackUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly, without any provider lookup.
   */
  public static PostFeedbackUseCase newInstance(FeedbackRepository repository) {
    return new PostFeedbackUseCase(repository);
  }
}
