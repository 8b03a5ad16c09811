/*
 * Produces a fresh RefreshKycStatusUseCase on every get(), passing it the KYCManager taken from
 * the provider. newInstance skips the provider when a manager is already available.
 */
package app.kyc.usecase;

import com.gartara.kyc_api.KYCManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KycHandlerFactory implements Factory<RefreshKycStatusUseCase> {
  private final Provider<KYCManager> kycManagerProvider;

  public KycHandlerFactory(Provider<KYCManager> kycManagerProvider) {
    this.kycManagerProvider = kycManagerProvider;
  }

  @Override
  public RefreshKycStatusUseCase get() {
    return newInstance(kycManagerProvider.get());
  }

  public static KycHandlerFactory create(Provider<KYCManager> kycManagerProvider) {
    return new KycHandlerFactory(kycManagerProvider);
  }

  public static RefreshKycStatusUseCase newInstance(KYCManager kycManager) {
    return new RefreshKycStatusUseCase(kycManager);
  }
}
