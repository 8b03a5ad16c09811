/*
 * Assembles GetRideSummaryUseCase from six collaborators: configuration repository, local user
 * lookup, remote wallets, service type id lookup, service repository and composite analytics. Each
 * is held as a provider and resolved once per get(), in declaration order, before newInstance
 * passes them to the constructor. The same six types, in the same order, open the
 * NineDependencyFactory parameter list for RideSummaryUseCase.
 */
package app.di.factories;

import analytics.CompositeAnalyticsProvider;
import app.di.providers2.ServiceRepositoryProvider;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.wallet8.GetRemoteWalletsUseCase;
import app.injection.services.GetServiceTypeIdUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SixDependencyFactory implements Factory<GetRideSummaryUseCase>  {
  /**
   * The ordinal names track constructor positions: first is configuration, then local user, remote
   * wallets, service type id, service repository and analytics.
   */
  private final Provider<ConfigurationRepository2> firstProvider;
  
  private final Provider<GetLocalUserUseCase> secondProvider;
  
  private final Provider<GetRemoteWalletsUseCase> thirdProvider;
  
  private final Provider<GetServiceTypeIdUseCase> fourthProvider;
  
  private final Provider<ServiceRepositoryProvider> fifthProvider;
  
  private final Provider<CompositeAnalyticsProvider> sixthProvider;
  
  public SixDependencyFactory(Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider, Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<GetServiceTypeIdUseCase> getServiceTypeIdUseCaseProvider, Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider) {
    this.firstProvider = configurationRepositoryProvider;
    this.secondProvider = getLocalUserUseCaseProvider;
    this.thirdProvider = getRemoteWalletsUseCaseProvider;
    this.fourthProvider = getServiceTypeIdUseCaseProvider;
    this.fifthProvider = serviceRepositoryProvider;
    this.sixthProvider = analyticsProvider;
  }
  
  /**
   * Stores the providers as given and does not check them for null.
   */
  public static SixDependencyFactory create(Provider<ConfigurationRepository2> configurationRepositoryProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider, Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<GetServiceTypeIdUseCase> getServiceTypeIdUseCaseProvider, Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider) {
    return new SixDependencyFactory(configurationRepositoryProvider, getLocalUserUseCaseProvider, getRemoteWalletsUseCaseProvider, getServiceTypeIdUseCaseProvider, serviceRepositoryProvider, analyticsProvider);
  }
  
  /**
   * Argument order must mirror the GetRideSummaryUseCase constructor exactly, so reordering one
   * side means reordering the other.
   */
  public static GetRideSummaryUseCase newInstance(ConfigurationRepository2 configurationRepository, GetLocalUserUseCase getLocalUserUseCase, GetRemoteWalletsUseCase getRemoteWalletsUseCase, GetServiceTypeIdUseCase getServiceTypeIdUseCase, ServiceRepositoryProvider serviceRepository, CompositeAnalyticsProvider analytics) {
    return new GetRideSummaryUseCase(configurationRepository, getLocalUserUseCase, getRemoteWalletsUseCase, getServiceTypeIdUseCase, serviceRepository, analytics);
  }
  
  @Override
  public GetRideSummaryUseCase get() {
    // Providers are resolved left to right; if, say, the third one throws, the fourth to sixth are
    // skipped and no use case results.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
  }
}
