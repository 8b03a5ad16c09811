/*
 * Creates an ObserveKycStatusUseCase per get() from the KYCManager supplied by apiManagerProvider.
 * create and newInstance offer the provider-based and the direct construction paths.
 */
package app.kyc.usecase;

import com.gartara.kyc_api.KYCManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KycManagerFactory implements Factory<ObserveKycStatusUseCase> {
  private final Provider<KYCManager> apiManagerProvider;

  public KycManagerFactory(Provider<KYCManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ObserveKycStatusUseCase get() {
    return newInstance(apiManagerProvider.get());
  }

  public static KycManagerFactory create(Provider<KYCManager> apiManagerProvider) {
    return new KycManagerFactory(apiManagerProvider);
  }

  public static ObserveKycStatusUseCase newInstance(KYCManager apiManager) {
    return new ObserveKycStatusUseCase(apiManager);
  }
}
