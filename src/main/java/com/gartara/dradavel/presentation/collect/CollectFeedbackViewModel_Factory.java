/*
 * Supplies CollectFeedbackViewModel objects to Dagger from a PostFeedbackUseCase provider. get
 * fetches a use case and forwards it to newInstance, which calls the view model constructor.
 */
package com.gartara.dradavel.presentation.collect;

import com.gartara.dradavel.domain.usecase.PostFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectFeedbackViewModel_Factory implements Factory<CollectFeedbackViewModel> {
  private final Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider;

  public CollectFeedbackViewModel_Factory(
      Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider) {
    this.postFeedbackUseCaseProvider = postFeedbackUseCaseProvider;
  }

  @Override
  public CollectFeedbackViewModel get() {
    // A new view model is built on every call, so any reuse across configuration changes must come
    // from the caller.
    return newInstance(postFeedbackUseCaseProvider.get());
  }

  public static CollectFeedbackViewModel_Factory create(
      Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider) {
    return new CollectFeedbackViewModel_Factory(postFeedbackUseCaseProvider);
  }

  public static CollectFeedbackViewModel newInstance(
      PostFeedbackUseCase postFeedbackUseCase) {
    return new CollectFeedbackViewModel(postFeedbackUseCase);
  }
}
