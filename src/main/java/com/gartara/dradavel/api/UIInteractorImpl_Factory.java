/*
 * Creates UIInteractorImpl objects for Dagger from a single provider of the use case that updates
 * the last round date. create and the constructor only keep that provider; each get call pulls one
 * use case from it and passes it to newInstance.
 */
package com.gartara.dradavel.api;

import com.gartara.dradavel.domain.usecase.UpdateLastRoundDateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIInteractorImpl_Factory implements Factory<UIInteractorImpl> {
  private final Provider<UpdateLastRoundDateUseCase> updateLastRoundDateUseCaseProvider;

  public UIInteractorImpl_Factory(
      Provider<UpdateLastRoundDateUseCase> updateLastRoundDateUseCaseProvider) {
    this.updateLastRoundDateUseCaseProvider = updateLastRoundDateUseCaseProvider;
  }

  public static UIInteractorImpl_Factory create(
      Provider<UpdateLastRoundDateUseCase> updateLastRoundDateUseCaseProvider) {
    return new UIInteractorImpl_Factory(updateLastRoundDateUseCaseProvider);
  }

  /**
   * Lets callers build a UIInteractorImpl from an already obtained use case without going through
   * the provider.
   */
  public static UIInteractorImpl newInstance(UpdateLastRoundDateUseCase updateLastRoundDateUseCase) {
    return new UIInteractorImpl(updateLastRoundDateUseCase);
  }

  @Override
  public UIInteractorImpl get() {
    return newInstance(updateLastRoundDateUseCaseProvider.get());
  }
}
