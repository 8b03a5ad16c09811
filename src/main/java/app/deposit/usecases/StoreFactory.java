/*
 * Builds RequestOTPVerificationUseCase for Dagger over PhoneVerificationApi, the same API type
 * PaymentFactory uses for verification; get resolves the stored provider and constructs a new use
 * case through newInstance.
 */
package app.deposit.usecases;

import pay.api.PhoneVerificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory implements Factory<RequestOTPVerificationUseCase> {
  private final Provider<PhoneVerificationApi> provider;

  public StoreFactory(Provider<PhoneVerificationApi> provider) {
    this.provider = provider;
  }

  public static StoreFactory create(Provider<PhoneVerificationApi> provider) {
    return new StoreFactory(provider);
  }

  public static RequestOTPVerificationUseCase newInstance(PhoneVerificationApi provider) {
    return new RequestOTPVerificationUseCase(provider);
  }

  @Override
  public RequestOTPVerificationUseCase get() {
    return newInstance(provider.get());
  }
}
