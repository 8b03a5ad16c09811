/*
 * Builds a FoodCheckoutUseCases for Dagger from five provider values: a FoodRepository, a
 * LocalWalletsUseCase, a GetLocalUserUseCase, a CompositeAnalyticsProvider and FoodEvents. get
 * asks each provider once, in field order, and passes the values straight to the constructor
 * through newInstance. Nothing is injected afterwards, so newInstance and get produce equally
 * complete objects.
 */
package di.core;

import app.analytics3.FoodEvents;

import app.repository.FoodRepository;

import app.user.GetLocalUserUseCase;

import app.wallet8.LocalWalletsUseCase;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutFactory implements Factory<FoodCheckoutUseCases> {
  private final Provider<FoodRepository> apiProvider;

  /**
   * Names and types differ: ratesProvider supplies the LocalWalletsUseCase and walletProvider
   * supplies the GetLocalUserUseCase. Only the argument positions in newInstance decide where each
   * value ends up.
   */
  private final Provider<LocalWalletsUseCase> ratesProvider;

  private final Provider<GetLocalUserUseCase> walletProvider;

  private final Provider<CompositeAnalyticsProvider> featureProvider;

  private final Provider<FoodEvents> analyticsProvider;

  public CheckoutFactory(Provider<FoodRepository> apiProvider,
      Provider<LocalWalletsUseCase> ratesProvider,
      Provider<GetLocalUserUseCase> walletProvider,
      Provider<CompositeAnalyticsProvider> featureProvider,
      Provider<FoodEvents> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.ratesProvider = ratesProvider;
    this.walletProvider = walletProvider;
    this.featureProvider = featureProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FoodCheckoutUseCases get() {
    return newInstance(apiProvider.get(), ratesProvider.get(), walletProvider.get(), featureProvider.get(), analyticsProvider.get());
  }

  public static CheckoutFactory create(Provider<FoodRepository> apiProvider,
      Provider<LocalWalletsUseCase> ratesProvider,
      Provider<GetLocalUserUseCase> walletProvider,
      Provider<CompositeAnalyticsProvider> featureProvider,
      Provider<FoodEvents> analyticsProvider) {
    return new CheckoutFactory(apiProvider, ratesProvider, walletProvider, featureProvider, analyticsProvider);
  }

  public static FoodCheckoutUseCases newInstance(FoodRepository api,
      LocalWalletsUseCase rates, GetLocalUserUseCase wallet,
      CompositeAnalyticsProvider features, FoodEvents analytics) {
    // The five arguments keep the order in which get fetches them; a change in the constructor's
    // parameter order has to be mirrored here and in get.
    return new FoodCheckoutUseCases(api, rates, wallet, features, analytics);
  }
}
