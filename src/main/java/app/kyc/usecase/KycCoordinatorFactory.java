/*
 * Dagger factory that builds a new VerifyKycMsisdnUseCase on each get() from whatever KYCManager
 * its provider returns. create wraps a provider, and newInstance builds the use case directly from
 * a manager already in hand.
 */
package app.kyc.usecase;

import com.gartara.kyc_api.KYCManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KycCoordinatorFactory implements Factory<VerifyKycMsisdnUseCase> {
  private final Provider<KYCManager> kycManagerProvider;

  public KycCoordinatorFactory(Provider<KYCManager> kycManagerProvider) {
    this.kycManagerProvider = kycManagerProvider;
  }

  @Override
  public VerifyKycMsisdnUseCase get() {
    return newInstance(kycManagerProvider.get());
  }

  public static KycCoordinatorFactory create(Provider<KYCManager> kycManagerProvider) {
    return new KycCoordinatorFactory(kycManagerProvider);
  }

  public static VerifyKycMsisdnUseCase newInstance(KYCManager kycManager) {
    return new VerifyKycMsisdnUseCase(kycManager);
  }
}
