/*
 * Assembles an OrderSendViewModel from six constructor dependencies: a send use case, business
 * wallet summary, limit checker, trip approvals, trip price estimate and local wallets. It then
 * injects six shared base members through DepositMembersInjector. Every get() creates a new view
 * model. The Resources, LogoutUseCase2 and NotificationSettings members are passed as DoubleCheck
 * lazies and resolved on first use. TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are resolved during get().
 */
package app.ordersend;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.SendTripPriceEstimateUseCase;
import app.notification.NotificationSettings;
import app.session.BusinessTripApprovals;
import topup3.TopUpHolder;
import app.ui.factory.SendUseCase;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.BusinessLimitChecker;
import app.wallet8.BusinessWalletSummaryUseCase;
import app.wallet8.LocalWalletsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenterFactory implements Factory<OrderSendViewModel> {
  private final Provider<SendUseCase> presenterProvider;

  private final Provider<BusinessWalletSummaryUseCase> sessionProvider;

  private final Provider<BusinessLimitChecker> loaderProvider;

  private final Provider<BusinessTripApprovals> adapterProvider;

  private final Provider<SendTripPriceEstimateUseCase> cacheProvider;

  private final Provider<LocalWalletsUseCase> repositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  /**
   * Holds the TopUpHolder that get() passes to injectNotifier.
   */
  private final Provider<TopUpHolder> analyticsProvider;

  /**
   * Holds the NotificationSettings that get() passes lazily to injectRequestProvider.
   */
  private final Provider<NotificationSettings> navigatorProvider;

  /**
   * Holds the PasswordBasedAuthUseCase that get() passes to injectResourceHelper.
   */
  private final Provider<PasswordBasedAuthUseCase> validatorProvider;

  /**
   * Holds the ObserveSessionStateUseCase2 that get() passes to injectPresenter.
   */
  private final Provider<ObserveSessionStateUseCase2> validatorProvider2;

  public WithdrawPresenterFactory(Provider<SendUseCase> presenterProvider,
      Provider<BusinessWalletSummaryUseCase> sessionProvider,
      Provider<BusinessLimitChecker> loaderProvider,
      Provider<BusinessTripApprovals> adapterProvider,
      Provider<SendTripPriceEstimateUseCase> cacheProvider,
      Provider<LocalWalletsUseCase> repositoryProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> configProvider, Provider<TopUpHolder> analyticsProvider,
      Provider<NotificationSettings> navigatorProvider,
      Provider<PasswordBasedAuthUseCase> validatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider2) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.loaderProvider = loaderProvider;
    this.adapterProvider = adapterProvider;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.validatorProvider = validatorProvider;
    this.validatorProvider2 = validatorProvider2;
  }

  /**
   * The constructor runs first with all six use case values. Member setters follow, because they
   * need the instance. The OrderSendViewModel constructor therefore cannot use any of the injected
   * base members.
   */
  @Override
  public OrderSendViewModel get() {
    // The six providers are called left to right, from presenterProvider through
    // repositoryProvider, so any side effects of their creation happen in that order. A provider
    // that throws stops the build before the view model exists.
    OrderSendViewModel instance = newInstance(presenterProvider.get(), sessionProvider.get(), loaderProvider.get(), adapterProvider.get(), cacheProvider.get(), repositoryProvider.get());
    // Wrapping in DoubleCheck.lazy means this provider is not called during get(). Its value is
    // fetched once, when the view model first reads it, and then reused for this instance.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // Eager members are fetched here in sequence: analyticsProvider, then validatorProvider, then
    // validatorProvider2. A failure here leaves a constructed but partly injected object, and
    // get() discards it by throwing.
    DepositMembersInjector.injectNotifier(instance, analyticsProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(navigatorProvider));
    DepositMembersInjector.injectResourceHelper(instance, validatorProvider.get());
    DepositMembersInjector.injectPresenter(instance, validatorProvider2.get());
    return instance;
  }

  public static WithdrawPresenterFactory create(Provider<SendUseCase> presenterProvider,
      Provider<BusinessWalletSummaryUseCase> sessionProvider,
      Provider<BusinessLimitChecker> loaderProvider,
      Provider<BusinessTripApprovals> adapterProvider,
      Provider<SendTripPriceEstimateUseCase> cacheProvider,
      Provider<LocalWalletsUseCase> repositoryProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> configProvider, Provider<TopUpHolder> analyticsProvider,
      Provider<NotificationSettings> navigatorProvider,
      Provider<PasswordBasedAuthUseCase> validatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider2) {
    return new WithdrawPresenterFactory(presenterProvider, sessionProvider, loaderProvider, adapterProvider, cacheProvider, repositoryProvider, resourcesProvider, configProvider, analyticsProvider, navigatorProvider, validatorProvider, validatorProvider2);
  }

  /**
   * All six parameter types differ, so passing them in the wrong order fails to compile rather
   * than mixing up dependencies.
   */
  public static OrderSendViewModel newInstance(SendUseCase presenter,
      BusinessWalletSummaryUseCase session, BusinessLimitChecker loader,
      BusinessTripApprovals adapter, SendTripPriceEstimateUseCase cache,
      LocalWalletsUseCase repository) {
    return new OrderSendViewModel(presenter, session, loader, adapter, cache, repository);
  }
}
