/*
 * Builds SummaryViewModel objects for Dagger. The factory keeps a Provider for
 * VerifyMSISDNUseCase, and each get() asks that provider for a use case and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.gartara.kyc.presentation.summary;

import com.gartara.kyc.domain.usecases.VerifyMSISDNUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  private final Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider;

  public SummaryViewModel_Factory(Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider) {
    this.verifyMSISDNUseCaseProvider = verifyMSISDNUseCaseProvider;
  }

  @Override
  public SummaryViewModel get() {
    // Each call creates a new view model. Whether the use case instance is shared between calls
    // depends on how its provider was bound.
    return newInstance(verifyMSISDNUseCaseProvider.get());
  }

  public static SummaryViewModel_Factory create(
      Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider) {
    return new SummaryViewModel_Factory(verifyMSISDNUseCaseProvider);
  }

  public static SummaryViewModel newInstance(VerifyMSISDNUseCase verifyMSISDNUseCase) {
    return new SummaryViewModel(verifyMSISDNUseCase);
  }
}
