package app.kyc.usecase;

import com.gartara.kyc_api.KYCManager;

import rt.e_2;
import xt.a_2;

/**
 * Supplies an ObserveKycStatusUseCase. Every get() wraps the provided KYCManager in a new use case
 * instead of reusing one.
 */
public final class KycManagerFactory implements e_2<ObserveKycStatusUseCase> {
  private final a_2<KYCManager> apiManagerProvider;

  public KycManagerFactory(a_2<KYCManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ObserveKycStatusUseCase get() {
    return newInstance(apiManagerProvider.get());
  }

  public static KycManagerFactory create(a_2<KYCManager> apiManagerProvider) {
    return new KycManagerFactory(apiManagerProvider);
  }

  public static ObserveKycStatusUseCase newInstance(KYCManager apiManager) {
    return new ObserveKycStatusUseCase(apiManager);
  }
}
