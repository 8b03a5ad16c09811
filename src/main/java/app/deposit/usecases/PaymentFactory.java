/*
 * Builds VerifyOTPVerificationUseCase for Dagger over PhoneVerificationApi, the same API type
 * StoreFactory uses for the request step; get resolves the stored provider and constructs a new
 * use case through newInstance.
 */
package app.deposit.usecases;

import pay.api.PhoneVerificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFactory implements Factory<VerifyOTPVerificationUseCase> {
  private final Provider<PhoneVerificationApi> provider;

  public PaymentFactory(Provider<PhoneVerificationApi> provider) {
    this.provider = provider;
  }

  public static PaymentFactory create(Provider<PhoneVerificationApi> provider) {
    return new PaymentFactory(provider);
  }

  public static VerifyOTPVerificationUseCase newInstance(PhoneVerificationApi provider) {
    return new VerifyOTPVerificationUseCase(provider);
  }

  @Override
  public VerifyOTPVerificationUseCase get() {
    return newInstance(provider.get());
  }
}
