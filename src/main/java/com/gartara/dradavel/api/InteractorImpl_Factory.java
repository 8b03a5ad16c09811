/*
 * Creates InteractorImpl objects for Dagger from two providers, one for the status-check use case
 * and one for the nuke use case. The constructor and create only store the providers. Each get
 * call fetches one value from each provider, status check first, and passes both to newInstance.
 */
package com.gartara.dradavel.api;

import com.gartara.dradavel.domain.usecase.CheckStatusUseCase;
import com.gartara.dradavel.domain.usecase.NukeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<CheckStatusUseCase> checkStatusUseCaseProvider;

  private final Provider<NukeUseCase> nukeUseCaseProvider;

  public InteractorImpl_Factory(Provider<CheckStatusUseCase> checkStatusUseCaseProvider,
      Provider<NukeUseCase> nukeUseCaseProvider) {
    this.checkStatusUseCaseProvider = checkStatusUseCaseProvider;
    this.nukeUseCaseProvider = nukeUseCaseProvider;
  }

  public static InteractorImpl_Factory create(
      Provider<CheckStatusUseCase> checkStatusUseCaseProvider,
      Provider<NukeUseCase> nukeUseCaseProvider) {
    return new InteractorImpl_Factory(checkStatusUseCaseProvider, nukeUseCaseProvider);
  }

  /**
   * Builds an InteractorImpl straight from ready use cases, without involving any provider.
   */
  public static InteractorImpl newInstance(CheckStatusUseCase checkStatusUseCase,
      NukeUseCase nukeUseCase) {
    return new InteractorImpl(checkStatusUseCase, nukeUseCase);
  }

  @Override
  public InteractorImpl get() {
    // Both providers are queried on every call, so no InteractorImpl is reused by this factory.
    return newInstance(checkStatusUseCaseProvider.get(), nukeUseCaseProvider.get());
  }
}
