package app.kyc.usecase;

import com.gartara.kyc_api.KYCManager;

import rt.e_2;
import xt.a_2;

/**
 * Supplies a RefreshKycStatusUseCase. Every get() wraps the provided KYCManager in a new use case
 * instead of reusing one.
 */
public final class KycHandlerFactory implements e_2<RefreshKycStatusUseCase> {
  private final a_2<KYCManager> kycManagerProvider;

  public KycHandlerFactory(a_2<KYCManager> kycManagerProvider) {
    this.kycManagerProvider = kycManagerProvider;
  }

  @Override
  public RefreshKycStatusUseCase get() {
    return newInstance(kycManagerProvider.get());
  }

  public static KycHandlerFactory create(a_2<KYCManager> kycManagerProvider) {
    return new KycHandlerFactory(kycManagerProvider);
  }

  public static RefreshKycStatusUseCase newInstance(KYCManager kycManager) {
    return new RefreshKycStatusUseCase(kycManager);
  }
}
