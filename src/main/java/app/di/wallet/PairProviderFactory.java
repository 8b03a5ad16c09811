/*
 * Supplies a VerifyOtpDialogViewModel built from a use case that requests an OTP and one that
 * verifies it. get() reads the request provider before the verify provider and creates a new view
 * model on every call. No member injection follows construction.
 */
package app.di.wallet;

import app.deposit.usecases.RequestOTPVerificationUseCase;
import app.deposit.usecases.VerifyOTPVerificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairProviderFactory implements Factory<VerifyOtpDialogViewModel> {
  private final Provider<RequestOTPVerificationUseCase> firstProvider;

  private final Provider<VerifyOTPVerificationUseCase> secondProvider;

  public PairProviderFactory(Provider<RequestOTPVerificationUseCase> firstProvider,
      Provider<VerifyOTPVerificationUseCase> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairProviderFactory create(Provider<RequestOTPVerificationUseCase> firstProvider,
      Provider<VerifyOTPVerificationUseCase> secondProvider) {
    return new PairProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Static path for callers already holding both use cases. Argument order is request first, then
   * verify, matching the constructor.
   */
  public static VerifyOtpDialogViewModel newInstance(
      RequestOTPVerificationUseCase requestOTPVerificationUseCase,
      VerifyOTPVerificationUseCase verifyOTPVerificationUseCase) {
    return new VerifyOtpDialogViewModel(requestOTPVerificationUseCase, verifyOTPVerificationUseCase);
  }

  @Override
  public VerifyOtpDialogViewModel get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
