package app.kyc.usecase;

import com.gartara.kyc_api.KYCManager;

import rt.e_2;
import xt.a_2;

/**
 * Supplies a VerifyKycMsisdnUseCase. Every get() wraps the provided KYCManager in a new use case
 * instead of reusing one.
 */
public final class KycCoordinatorFactory implements e_2<VerifyKycMsisdnUseCase> {
  private final a_2<KYCManager> kycManagerProvider;

  public KycCoordinatorFactory(a_2<KYCManager> kycManagerProvider) {
    this.kycManagerProvider = kycManagerProvider;
  }

  @Override
  public VerifyKycMsisdnUseCase get() {
    return newInstance(kycManagerProvider.get());
  }

  public static KycCoordinatorFactory create(a_2<KYCManager> kycManagerProvider) {
    return new KycCoordinatorFactory(kycManagerProvider);
  }

  public static VerifyKycMsisdnUseCase newInstance(KYCManager kycManager) {
    return new VerifyKycMsisdnUseCase(kycManager);
  }
}
