/*
 * Assembles RideSummaryUseCase from nine collaborators: configuration, local user, remote wallets,
 * service type id, service repository, analytics, nearby drivers, tier matching and one more check
 * use case. Each is held as a provider and resolved once per get(), left to right, before
 * newInstance calls the constructor. Two inputs, NearbyDriversUseCase and GetTiersMatchingUseCase,
 * are use cases whose factories appear in this package. The first six parameter types match, in
 * order, those SixDependencyFactory passes to GetRideSummaryUseCase.
 */
package app.di.factories;

import analytics.CompositeAnalyticsProvider;
import app.di.providers2.ServiceRepositoryProvider;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.wallet8.AirtelCheckUseCase;
import app.wallet8.GetRemoteWalletsUseCase;
import app.injection.services.GetServiceTypeIdUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NineDependencyFactory implements Factory<RideSummaryUseCase>  {
  /**
   * firstProvider through sixthProvider carry the same six types, in the same order, as the
   * GetRideSummaryUseCase factory; the seventh to ninth add nearby drivers, tier matching and the
   * final check use case.
   */
  private final Provider<ConfigurationRepository2> firstProvider;
  
  private final Provider<GetLocalUserUseCase> secondProvider;
  
  private final Provider<GetRemoteWalletsUseCase> thirdProvider;
  
  private final Provider<GetServiceTypeIdUseCase> fourthProvider;
  
  private final Provider<ServiceRepositoryProvider> fifthProvider;
  
  private final Provider<CompositeAnalyticsProvider> sixthProvider;
  
  /**
   * Yields a NearbyDriversUseCase, which ConfigBoundFactory builds from a RideRepository and a
   * GpsLocationFetcher when that factory backs this provider.
   */
  private final Provider<NearbyDriversUseCase> seventhProvider;
  
  /**
   * Yields a GetTiersMatchingUseCase, which GetTiersMatchingUseCaseFactory builds from a
   * RideRepository and an EnvironmentManager when that factory backs this provider.
   */
  private final Provider<GetTiersMatchingUseCase> eighthProvider;
  
  /**
   * The ninth and last dependency, passed as the final constructor argument.
   */
  private final Provider<AirtelCheckUseCase> ninthProvider;
  
  public NineDependencyFactory(Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider, Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<GetServiceTypeIdUseCase> getServiceTypeIdUseCaseProvider, Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider, Provider<NearbyDriversUseCase> nearbyDriversUseCaseProvider, Provider<GetTiersMatchingUseCase> getTiersMatchingUseCaseProvider, Provider<AirtelCheckUseCase> airtelCheckUseCaseProvider) {
    this.firstProvider = configurationRepositoryProvider;
    this.secondProvider = getLocalUserUseCaseProvider;
    this.thirdProvider = getRemoteWalletsUseCaseProvider;
    this.fourthProvider = getServiceTypeIdUseCaseProvider;
    this.fifthProvider = serviceRepositoryProvider;
    this.sixthProvider = analyticsProvider;
    this.seventhProvider = nearbyDriversUseCaseProvider;
    this.eighthProvider = getTiersMatchingUseCaseProvider;
    this.ninthProvider = airtelCheckUseCaseProvider;
  }
  
  /**
   * Static counterpart of the constructor; it accepts the nine providers in constructor order and
   * checks none of them.
   */
  public static NineDependencyFactory create(Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider, Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<GetServiceTypeIdUseCase> getServiceTypeIdUseCaseProvider, Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider, Provider<NearbyDriversUseCase> nearbyDriversUseCaseProvider, Provider<GetTiersMatchingUseCase> getTiersMatchingUseCaseProvider, Provider<AirtelCheckUseCase> airtelCheckUseCaseProvider) {
    return new NineDependencyFactory(configurationRepositoryProvider, getLocalUserUseCaseProvider, getRemoteWalletsUseCaseProvider, getServiceTypeIdUseCaseProvider, serviceRepositoryProvider, analyticsProvider, nearbyDriversUseCaseProvider, getTiersMatchingUseCaseProvider, airtelCheckUseCaseProvider);
  }
  
  /**
   * Lets callers supply all nine ready-made objects, for example to build a summary use case
   * without a provider graph.
   */
  public static RideSummaryUseCase newInstance(ConfigurationRepository2 configurationRepository, GetLocalUserUseCase getLocalUserUseCase, GetRemoteWalletsUseCase getRemoteWalletsUseCase, GetServiceTypeIdUseCase getServiceTypeIdUseCase, ServiceRepositoryProvider serviceRepository, CompositeAnalyticsProvider analytics, NearbyDriversUseCase nearbyDriversUseCase, GetTiersMatchingUseCase getTiersMatchingUseCase, AirtelCheckUseCase airtelCheckUseCase) {
    return new RideSummaryUseCase(configurationRepository, getLocalUserUseCase, getRemoteWalletsUseCase, getServiceTypeIdUseCase, serviceRepository, analytics, nearbyDriversUseCase, getTiersMatchingUseCase, airtelCheckUseCase);
  }
  
  @Override
  public RideSummaryUseCase get() {
    // Makes nine lookups per call in field order; a provider that throws stops the remaining
    // lookups and no summary use case is returned.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
  }
}
