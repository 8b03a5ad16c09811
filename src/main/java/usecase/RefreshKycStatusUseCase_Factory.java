/*
 * Dagger factory that builds a RefreshKycStatusUseCase around a KYCManager. get() fetches the
 * manager from its provider and wraps it in a new use case on each call, while newInstance does
 * the same for a manager already in hand.
 */
package usecase;

import com.gartara.kyc_api.KYCManager;
import telranex.RefreshKycStatusUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshKycStatusUseCase_Factory implements Factory<RefreshKycStatusUseCase> {
  private final Provider<KYCManager> kycManagerProvider;

  public RefreshKycStatusUseCase_Factory(Provider<KYCManager> kycManagerProvider) {
    this.kycManagerProvider = kycManagerProvider;
  }

  public static RefreshKycStatusUseCase_Factory create(Provider<KYCManager> kycManagerProvider) {
    return new RefreshKycStatusUseCase_Factory(kycManagerProvider);
  }

  public static RefreshKycStatusUseCase newInstance(KYCManager kycManager) {
    return new RefreshKycStatusUseCase(kycManager);
  }

  @Override
  public RefreshKycStatusUseCase get() {
    return newInstance(kycManagerProvider.get());
  }
}
