/*
 * Wires ObserveServicesUseCase from four collaborators: a service repository, a remote-wallet use
 * case, a user-sync use case and a service analytics tracker. The constructor only stores the four
 * providers, and nothing is resolved at that point. get() asks each provider once, in field order,
 * and passes the results to newInstance.
 */
package app.di.factories;

import app.di.providers2.ServiceAnalyticsTracker;
import app.di.providers2.ServiceRepositoryProvider;
import app.user.UserSyncUseCase;
import app.wallet8.GetRemoteWalletsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FourDependencyFactory implements Factory<ObserveServicesUseCase>  {
  /**
   * The ordinal field names follow the constructor's parameter order: first is the service
   * repository, second remote wallets, third user sync and fourth the analytics tracker.
   */
  private final Provider<ServiceRepositoryProvider> firstProvider;
  
  private final Provider<GetRemoteWalletsUseCase> secondProvider;
  
  private final Provider<UserSyncUseCase> thirdProvider;
  
  private final Provider<ServiceAnalyticsTracker> fourthProvider;
  
  public FourDependencyFactory(Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<UserSyncUseCase> userSyncUseCaseProvider, Provider<ServiceAnalyticsTracker> serviceAnalyticsTrackerProvider) {
    this.firstProvider = serviceRepositoryProvider;
    this.secondProvider = getRemoteWalletsUseCaseProvider;
    this.thirdProvider = userSyncUseCaseProvider;
    this.fourthProvider = serviceAnalyticsTrackerProvider;
  }
  
  public static FourDependencyFactory create(Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<UserSyncUseCase> userSyncUseCaseProvider, Provider<ServiceAnalyticsTracker> serviceAnalyticsTrackerProvider) {
    return new FourDependencyFactory(serviceRepositoryProvider, getRemoteWalletsUseCaseProvider, userSyncUseCaseProvider, serviceAnalyticsTrackerProvider);
  }
  
  /**
   * Parameter order here mirrors the ObserveServicesUseCase constructor, so both must change
   * together.
   */
  public static ObserveServicesUseCase newInstance(ServiceRepositoryProvider serviceRepository, GetRemoteWalletsUseCase getRemoteWalletsUseCase, UserSyncUseCase userSyncUseCase, ServiceAnalyticsTracker serviceAnalyticsTracker) {
    return new ObserveServicesUseCase(serviceRepository, getRemoteWalletsUseCase, userSyncUseCase, serviceAnalyticsTracker);
  }
  
  @Override
  public ObserveServicesUseCase get() {
    // If any provider throws, the exception leaves get() at once, the providers after it are not
    // called and no use case is built.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
  }
}
