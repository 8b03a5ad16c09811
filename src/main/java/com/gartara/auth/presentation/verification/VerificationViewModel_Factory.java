/*
 * Produces VerificationViewModel objects from three use-case providers. get() resolves the login,
 * OTP verification and support-info use cases in that order, one get() on each provider per call,
 * and forwards them to newInstance. create is a static alternative to the constructor that returns
 * a new factory each time.
 */
package com.gartara.auth.presentation.verification;

import com.gartara.auth.domain.usecase.GetSupportInfoUseCase;
import com.gartara.auth.domain.usecase.LoginUseCase;
import com.gartara.auth.domain.usecase.VerifyOTPUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  private final Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider;

  public VerificationViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.verifyOTPUseCaseProvider = verifyOTPUseCaseProvider;
    this.getSupportInfoUseCaseProvider = getSupportInfoUseCaseProvider;
  }

  @Override
  public VerificationViewModel get() {
    // All three providers are queried on every call. Each new view model gets whatever each
    // provider supplies at that moment.
    return newInstance(loginUseCaseProvider.get(), verifyOTPUseCaseProvider.get(), getSupportInfoUseCaseProvider.get());
  }

  public static VerificationViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider,
      Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider) {
    return new VerificationViewModel_Factory(loginUseCaseProvider, verifyOTPUseCaseProvider, getSupportInfoUseCaseProvider);
  }

  /**
   * Usable without any providers when the three use cases are already in hand.
   */
  public static VerificationViewModel newInstance(LoginUseCase loginUseCase,
      VerifyOTPUseCase verifyOTPUseCase, GetSupportInfoUseCase getSupportInfoUseCase) {
    return new VerificationViewModel(loginUseCase, verifyOTPUseCase, getSupportInfoUseCase);
  }
}
