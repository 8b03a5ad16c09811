/*
 * Assembles ObserveKYCStatusUseCase from five other use cases rather than from a repository:
 * verification status, account, consent status, and the setter and getter for the acknowledged
 * verification status. The constructor and create() only store the five providers. get() resolves
 * each provider in field order and passes the results positionally to newInstance, which calls the
 * use case's constructor in that same order.
 */
package com.gartara.kyc.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveKYCStatusUseCase_Factory implements Factory<ObserveKYCStatusUseCase> {
  /**
   * Each field holds a provider rather than an instance, so the dependent use cases are obtained
   * only when get() runs, not when this factory is created.
   */
  private final Provider<ObserveVerificationStatusUseCase> observeVerificationStatusUseCaseProvider;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider;

  /**
   * The setter and getter for the acknowledged flag arrive as two independent providers. Whether
   * the objects they return share state is decided by those providers, not here.
   */
  private final Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider;

  private final Provider<DidAcknowledgedVerificationStatusUseCase> didAcknowledgedVerificationStatusUseCaseProvider;

  public ObserveKYCStatusUseCase_Factory(
      Provider<ObserveVerificationStatusUseCase> observeVerificationStatusUseCaseProvider,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider,
      Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider,
      Provider<DidAcknowledgedVerificationStatusUseCase> didAcknowledgedVerificationStatusUseCaseProvider) {
    this.observeVerificationStatusUseCaseProvider = observeVerificationStatusUseCaseProvider;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observeConsentStatusUseCaseProvider = observeConsentStatusUseCaseProvider;
    this.setDidAcknowledgedVerificationStatusUseCaseProvider = setDidAcknowledgedVerificationStatusUseCaseProvider;
    this.didAcknowledgedVerificationStatusUseCaseProvider = didAcknowledgedVerificationStatusUseCaseProvider;
  }

  @Override
  public ObserveKYCStatusUseCase get() {
    // All five providers are resolved on every call, in field order. Because all five parameter
    // types differ, passing them in the wrong order would fail to compile rather than silently
    // swap dependencies.
    return newInstance(observeVerificationStatusUseCaseProvider.get(), observeAccountUseCaseProvider.get(), observeConsentStatusUseCaseProvider.get(), setDidAcknowledgedVerificationStatusUseCaseProvider.get(), didAcknowledgedVerificationStatusUseCaseProvider.get());
  }

  public static ObserveKYCStatusUseCase_Factory create(
      Provider<ObserveVerificationStatusUseCase> observeVerificationStatusUseCaseProvider,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider,
      Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider,
      Provider<DidAcknowledgedVerificationStatusUseCase> didAcknowledgedVerificationStatusUseCaseProvider) {
    return new ObserveKYCStatusUseCase_Factory(observeVerificationStatusUseCaseProvider, observeAccountUseCaseProvider, observeConsentStatusUseCaseProvider, setDidAcknowledgedVerificationStatusUseCaseProvider, didAcknowledgedVerificationStatusUseCaseProvider);
  }

  /**
   * Callable without any provider by passing the five use cases directly. The parameter order
   * mirrors the constructor's.
   */
  public static ObserveKYCStatusUseCase newInstance(
      ObserveVerificationStatusUseCase observeVerificationStatusUseCase,
      ObserveAccountUseCase observeAccountUseCase,
      ObserveConsentStatusUseCase observeConsentStatusUseCase,
      SetDidAcknowledgedVerificationStatusUseCase setDidAcknowledgedVerificationStatusUseCase,
      DidAcknowledgedVerificationStatusUseCase didAcknowledgedVerificationStatusUseCase) {
    return new ObserveKYCStatusUseCase(observeVerificationStatusUseCase, observeAccountUseCase, observeConsentStatusUseCase, setDidAcknowledgedVerificationStatusUseCase, didAcknowledgedVerificationStatusUseCase);
  }
}
