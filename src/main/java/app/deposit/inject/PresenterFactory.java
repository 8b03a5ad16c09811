/*
 * Assembles a GetRealTimeStatusUseCase from four collaborators: a SyncOngoingRidesUseCase, a
 * GetAllServicesUseCase, a RideRepository and a SendDeliveryRepository. get() resolves all four
 * providers on each call, in constructor-argument order, and builds a new instance, with no
 * memoization.
 */
package app.deposit.inject;

import app.di.factories.GetAllServicesUseCase;
import app.repository.RideRepository;
import app.repository.SendDeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<GetRealTimeStatusUseCase> {
  private final Provider<SyncOngoingRidesUseCase> stateProvider;

  private final Provider<GetAllServicesUseCase> navigatorProvider;

  private final Provider<RideRepository> balanceProvider;

  private final Provider<SendDeliveryRepository> limitsProvider;

  /**
   * Providers are paired with constructor arguments purely by position. stateProvider feeds the
   * ride-sync use case, navigatorProvider the services use case, balanceProvider the ride
   * repository and limitsProvider the delivery repository.
   */
  public PresenterFactory(Provider<SyncOngoingRidesUseCase> stateProvider, Provider<GetAllServicesUseCase> navigatorProvider, Provider<RideRepository> balanceProvider, Provider<SendDeliveryRepository> limitsProvider) {
    this.stateProvider = stateProvider;
    this.navigatorProvider = navigatorProvider;
    this.balanceProvider = balanceProvider;
    this.limitsProvider = limitsProvider;
  }

  public static PresenterFactory create(Provider<SyncOngoingRidesUseCase> stateProvider, Provider<GetAllServicesUseCase> navigatorProvider, Provider<RideRepository> balanceProvider, Provider<SendDeliveryRepository> limitsProvider) {
    return new PresenterFactory(stateProvider, navigatorProvider, balanceProvider, limitsProvider);
  }

  public static GetRealTimeStatusUseCase newInstance(SyncOngoingRidesUseCase syncOngoingRidesUseCase,
      GetAllServicesUseCase getAllServicesUseCase, RideRepository rideRepository,
      SendDeliveryRepository sendDeliveryRepository) {
    return new GetRealTimeStatusUseCase(syncOngoingRidesUseCase, getAllServicesUseCase, rideRepository, sendDeliveryRepository);
  }

  @Override public GetRealTimeStatusUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, no instance is
    // built and the providers after it are never called.
    return newInstance(stateProvider.get(), navigatorProvider.get(), balanceProvider.get(), limitsProvider.get());
  }
}
