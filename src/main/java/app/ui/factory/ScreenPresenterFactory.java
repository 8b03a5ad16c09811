/*
 * Builds SendUseCase for Dagger from six dependencies: the send-delivery repository, the
 * local-user use case, the local-wallets use case, the composite analytics provider, the
 * business-wallet summary use case and ConfigurationRepository2. The constructor and create only
 * store one provider per dependency. get resolves all six and routes them through newInstance,
 * which calls the SendUseCase constructor with the values in the same positions.
 */
package app.ui.factory;

import analytics.CompositeAnalyticsProvider;

import app.repository.ConfigurationRepository2;
import app.repository.SendDeliveryRepository;
import app.user.GetLocalUserUseCase;
import app.wallet8.BusinessWalletSummaryUseCase;
import app.wallet8.LocalWalletsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<SendUseCase> {
  private final Provider<SendDeliveryRepository> sessionProvider;

  private final Provider<GetLocalUserUseCase> repositoryProvider;

  private final Provider<LocalWalletsUseCase> navigatorProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsProvider;

  private final Provider<BusinessWalletSummaryUseCase> formatterProvider;

  private final Provider<ConfigurationRepository2> cacheProvider;

  /**
   * The constructor, create and newInstance all take the six dependencies in one fixed order; a
   * new argument has to be inserted at the same position in all three and in get.
   */
  public ScreenPresenterFactory(
      Provider<SendDeliveryRepository> sessionProvider,
      Provider<GetLocalUserUseCase> repositoryProvider,
      Provider<LocalWalletsUseCase> navigatorProvider,
      Provider<CompositeAnalyticsProvider> analyticsProvider,
      Provider<BusinessWalletSummaryUseCase> formatterProvider,
      Provider<ConfigurationRepository2> cacheProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.formatterProvider = formatterProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ScreenPresenterFactory create(
      Provider<SendDeliveryRepository> sessionProvider,
      Provider<GetLocalUserUseCase> repositoryProvider,
      Provider<LocalWalletsUseCase> navigatorProvider,
      Provider<CompositeAnalyticsProvider> analyticsProvider,
      Provider<BusinessWalletSummaryUseCase> formatterProvider,
      Provider<ConfigurationRepository2> cacheProvider) {
    return new ScreenPresenterFactory(
        sessionProvider, repositoryProvider, navigatorProvider, analyticsProvider, formatterProvider, cacheProvider);
  }

  /**
   * The parameter names session, repository, navigator and formatter receive the delivery
   * repository and three use cases; by position, not by name, each reaches its constructor slot.
   */
  public static SendUseCase newInstance(
      SendDeliveryRepository session,
      GetLocalUserUseCase repository,
      LocalWalletsUseCase navigator,
      CompositeAnalyticsProvider analytics,
      BusinessWalletSummaryUseCase formatter,
      ConfigurationRepository2 cache) {
    return new SendUseCase(session, repository, navigator, analytics, formatter, cache);
  }

  @Override
  public SendUseCase get() {
    return newInstance(
        sessionProvider.get(), repositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get(), formatterProvider.get(), cacheProvider.get());
  }
}
