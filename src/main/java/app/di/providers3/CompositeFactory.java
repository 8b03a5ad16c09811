/*
 * Assembles a ShareMoneyTransferUseCase from four providers: a share repository, a user observer,
 * a remote wallets lookup and an analytics provider. The constructor and create only store the
 * providers, so nothing is resolved until get(). get() pulls one value from each provider in
 * constructor-parameter order and hands them to newInstance. newInstance is static, so callers
 * that already hold the dependencies can build the use case without a factory.
 */
package app.di.providers3;

import app.repository.ShareRepository;

import app.user.ObserveUserUseCase2;

import app.wallet8.GetRemoteWalletsUseCase;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory<ShareMoneyTransferUseCase> {
  private final Provider<ShareRepository> firstProvider;

  private final Provider<ObserveUserUseCase2> secondProvider;

  private final Provider<GetRemoteWalletsUseCase> thirdProvider;

  private final Provider<CompositeAnalyticsProvider> fourthProvider;

  public CompositeFactory(Provider<ShareRepository> firstProvider,
      Provider<ObserveUserUseCase2> secondProvider,
      Provider<GetRemoteWalletsUseCase> thirdProvider,
      Provider<CompositeAnalyticsProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static CompositeFactory create(Provider<ShareRepository> firstProvider,
      Provider<ObserveUserUseCase2> secondProvider,
      Provider<GetRemoteWalletsUseCase> thirdProvider,
      Provider<CompositeAnalyticsProvider> fourthProvider) {
    return new CompositeFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The argument order matches the ShareMoneyTransferUseCase constructor. Each call constructs a
   * separate use case, but whether the dependencies are shared depends on how the passed providers
   * were bound.
   */
  public static ShareMoneyTransferUseCase newInstance(ShareRepository shareRepository,
      ObserveUserUseCase2 observeUserUseCase2, GetRemoteWalletsUseCase getRemoteWalletsUseCase,
      CompositeAnalyticsProvider compositeAnalyticsProvider) {
    return new ShareMoneyTransferUseCase(shareRepository, observeUserUseCase2, getRemoteWalletsUseCase, compositeAnalyticsProvider);
  }

  @Override
  public ShareMoneyTransferUseCase get() {
    // Each get() calls firstProvider through fourthProvider once each, in that order, before the
    // use case is constructed.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
