/*
 * Builds RideRequestUseCase from six collaborators: a ride repository, local and business wallet
 * use cases, composite analytics, the local user lookup and a configuration repository. The
 * factory stores one provider per collaborator and resolves none of them at construction. get()
 * queries all six once, in declaration order, and passes them to newInstance. Nothing is cached,
 * so every get() returns a new use case.
 */
package app.di.factories;

import analytics.CompositeAnalyticsProvider;
import app.repository.ConfigurationRepository2;
import app.repository.RideRepository;
import app.user.GetLocalUserUseCase;
import app.wallet8.BusinessWalletSummaryUseCase;
import app.wallet8.LocalWalletsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MultiDependencyFactory implements Factory<RideRequestUseCase>  {
  /**
   * The field names map to constructor positions: contextProvider is the ride repository, followed
   * by local wallets, analytics, local user, business wallet summary and the configuration
   * repository.
   */
  private final Provider<RideRepository> contextProvider;
  
  private final Provider<LocalWalletsUseCase> secondProvider;
  
  private final Provider<CompositeAnalyticsProvider> thirdProvider;
  
  private final Provider<GetLocalUserUseCase> fourthProvider;
  
  private final Provider<BusinessWalletSummaryUseCase> fifthProvider;
  
  private final Provider<ConfigurationRepository2> sixthProvider;
  
  public MultiDependencyFactory(Provider<RideRepository> rideRepositoryProvider, Provider<LocalWalletsUseCase> localWalletsUseCaseProvider, Provider<CompositeAnalyticsProvider> analyticsProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider, Provider<BusinessWalletSummaryUseCase> businessWalletSummaryUseCaseProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.contextProvider = rideRepositoryProvider;
    this.secondProvider = localWalletsUseCaseProvider;
    this.thirdProvider = analyticsProvider;
    this.fourthProvider = getLocalUserUseCaseProvider;
    this.fifthProvider = businessWalletSummaryUseCaseProvider;
    this.sixthProvider = configurationRepositoryProvider;
  }
  
  /**
   * Takes providers in the same order as the constructor; a null entry is not rejected here and
   * only surfaces as a NullPointerException inside get().
   */
  public static MultiDependencyFactory create(Provider<RideRepository> rideRepositoryProvider, Provider<LocalWalletsUseCase> localWalletsUseCaseProvider, Provider<CompositeAnalyticsProvider> analyticsProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider, Provider<BusinessWalletSummaryUseCase> businessWalletSummaryUseCaseProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new MultiDependencyFactory(rideRepositoryProvider, localWalletsUseCaseProvider, analyticsProvider, getLocalUserUseCaseProvider, businessWalletSummaryUseCaseProvider, configurationRepositoryProvider);
  }
  
  /**
   * The six parameters must stay in the order the RideRequestUseCase constructor declares them.
   */
  public static RideRequestUseCase newInstance(RideRepository rideRepository, LocalWalletsUseCase localWalletsUseCase, CompositeAnalyticsProvider analytics, GetLocalUserUseCase getLocalUserUseCase, BusinessWalletSummaryUseCase businessWalletSummaryUseCase, ConfigurationRepository2 configurationRepository) {
    return new RideRequestUseCase(rideRepository, localWalletsUseCase, analytics, getLocalUserUseCase, businessWalletSummaryUseCase, configurationRepository);
  }
  
  @Override
  public RideRequestUseCase get() {
    // If, for example, the fourth provider throws, the fifth and sixth are never called and no use
    // case is created.
    return newInstance(this.contextProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
  }
}
