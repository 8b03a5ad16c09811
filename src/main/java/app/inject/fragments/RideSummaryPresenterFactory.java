/*
 * Builds a RideWalletViewModel in two stages from twenty-four providers held in final fields.
 * get() resolves the first eighteen providers and passes their values, in declaration order, to
 * the view model constructor through newInstance. It then hands the last six to
 * DepositMembersInjector, which sets base members on the finished instance. The constructor and
 * create only store the providers, so nothing is resolved until get() runs, and because no
 * instance is kept, each get() call yields a new view model and asks the providers again.
 */
package app.inject.fragments;

import android.content.res.Resources;

import app.analytics.RideAnalyticsTracker;
import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.RideAvailabilityUseCase;
import app.di.factories.RideSummaryUseCase;
import app.di.factories.SyncRidesUseCase;
import app.di.presenters2.TransactionNotificationsUseCase;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.session.BusinessTripApprovals;
import app.user.ObserveSessionStateUseCase2;
import app.user.GetRemoteUserUseCase;
import app.wallet8.AirtelMandatePollingUseCase;
import app.wallet8.AirtelMandateUrlUseCase;
import app.wallet8.BusinessLimitChecker;
import app.wallet8.BusinessWalletSummaryUseCase;
import app.wallet8.CustomerPaymentValidationUseCase;
import app.wallet8.GetAirtelLimitUseCase;
import app.wallet8.GetCardUrlsUseCase;
import app.wallet8.LocalWalletsUseCase;
import app.wallet8.SaveCardUseCase;
import app.wallet8.WalletUserRefreshUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

import javax.inject.Provider;

/**
 * As a Dagger Factory this is itself a Provider<RideWalletViewModel>, so other code obtains view
 * models by calling get() on it.
 */
public final class RideSummaryPresenterFactory implements Factory<RideWalletViewModel> {
  /**
   * Fields from here through helperProvider feed the constructor by position. Their names differ
   * from the types they hold, so pair each with its constructor argument by type; for example,
   * rideProvider supplies a BusinessLimitChecker.
   */
  private final Provider<RideSummaryUseCase> presenterProvider;

  private final Provider<TopUpNotificationObserver> interactorProvider;

  private final Provider<TransactionNotificationsUseCase> repositoryProvider;

  private final Provider<ConfigurationRepository2> mapperProvider;

  private final Provider<SyncRidesUseCase> routerProvider;

  private final Provider<RideAvailabilityUseCase> gatewayProvider;

  private final Provider<LocalWalletsUseCase> dataSourceProvider;

  private final Provider<BusinessWalletSummaryUseCase> useCaseProvider;

  private final Provider<BusinessLimitChecker> rideProvider;

  private final Provider<BusinessTripApprovals> driverProvider;

  private final Provider<GetCardUrlsUseCase> fareProvider;

  private final Provider<GetRemoteUserUseCase> locationProvider;

  private final Provider<GetAirtelLimitUseCase> paymentProvider;

  private final Provider<CustomerPaymentValidationUseCase> notificationProvider;

  private final Provider<WalletUserRefreshUseCase> pricingProvider;

  private final Provider<SaveCardUseCase> timerProvider;

  private final Provider<AirtelMandateUrlUseCase> eventProvider;

  private final Provider<AirtelMandatePollingUseCase> helperProvider;

  /**
   * This field and the five after it are not constructor inputs; get() uses them only for member
   * injection after the view model exists.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> networkProvider;

  private final Provider<ObserveSessionStateUseCase2> configProvider;

  /**
   * Only assigns the providers without calling or checking them, so a null provider goes unnoticed
   * here and fails only once get() needs it.
   */
  public RideSummaryPresenterFactory(
      Provider<RideSummaryUseCase> presenterProvider,
      Provider<TopUpNotificationObserver> interactorProvider,
      Provider<TransactionNotificationsUseCase> repositoryProvider,
      Provider<ConfigurationRepository2> mapperProvider,
      Provider<SyncRidesUseCase> routerProvider,
      Provider<RideAvailabilityUseCase> gatewayProvider,
      Provider<LocalWalletsUseCase> dataSourceProvider,
      Provider<BusinessWalletSummaryUseCase> useCaseProvider,
      Provider<BusinessLimitChecker> rideProvider,
      Provider<BusinessTripApprovals> driverProvider,
      Provider<GetCardUrlsUseCase> fareProvider,
      Provider<GetRemoteUserUseCase> locationProvider,
      Provider<GetAirtelLimitUseCase> paymentProvider,
      Provider<CustomerPaymentValidationUseCase> notificationProvider,
      Provider<WalletUserRefreshUseCase> pricingProvider,
      Provider<SaveCardUseCase> timerProvider,
      Provider<AirtelMandateUrlUseCase> eventProvider,
      Provider<AirtelMandatePollingUseCase> helperProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.routerProvider = routerProvider;
    this.gatewayProvider = gatewayProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
    this.rideProvider = rideProvider;
    this.driverProvider = driverProvider;
    this.fareProvider = fareProvider;
    this.locationProvider = locationProvider;
    this.paymentProvider = paymentProvider;
    this.notificationProvider = notificationProvider;
    this.pricingProvider = pricingProvider;
    this.timerProvider = timerProvider;
    this.eventProvider = eventProvider;
    this.helperProvider = helperProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  /**
   * Equivalent to the constructor. All twenty-four parameter types differ, so passing providers in
   * the wrong order is rejected at compile time instead of wiring the wrong dependency.
   */
  public static RideSummaryPresenterFactory create(
      Provider<RideSummaryUseCase> presenterProvider,
      Provider<TopUpNotificationObserver> interactorProvider,
      Provider<TransactionNotificationsUseCase> repositoryProvider,
      Provider<ConfigurationRepository2> mapperProvider,
      Provider<SyncRidesUseCase> routerProvider,
      Provider<RideAvailabilityUseCase> gatewayProvider,
      Provider<LocalWalletsUseCase> dataSourceProvider,
      Provider<BusinessWalletSummaryUseCase> useCaseProvider,
      Provider<BusinessLimitChecker> rideProvider,
      Provider<BusinessTripApprovals> driverProvider,
      Provider<GetCardUrlsUseCase> fareProvider,
      Provider<GetRemoteUserUseCase> locationProvider,
      Provider<GetAirtelLimitUseCase> paymentProvider,
      Provider<CustomerPaymentValidationUseCase> notificationProvider,
      Provider<WalletUserRefreshUseCase> pricingProvider,
      Provider<SaveCardUseCase> timerProvider,
      Provider<AirtelMandateUrlUseCase> eventProvider,
      Provider<AirtelMandatePollingUseCase> helperProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
    // Every call returns a separate factory; nothing is shared between factories except the
    // providers passed in.
    return new RideSummaryPresenterFactory(
        presenterProvider,
        interactorProvider,
        repositoryProvider,
        mapperProvider,
        routerProvider,
        gatewayProvider,
        dataSourceProvider,
        useCaseProvider,
        rideProvider,
        driverProvider,
        fareProvider,
        locationProvider,
        paymentProvider,
        notificationProvider,
        pricingProvider,
        timerProvider,
        eventProvider,
        helperProvider,
        resourcesProvider,
        preferencesProvider,
        sessionProvider,
        analyticsProvider,
        networkProvider,
        configProvider);
  }

  /**
   * Builds the view model from values already resolved and performs no member injection, so an
   * instance made only through this method lacks the six base members that get() adds.
   */
  public static RideWalletViewModel newInstance(RideSummaryUseCase presenter,
      TopUpNotificationObserver interactor, TransactionNotificationsUseCase repository,
      ConfigurationRepository2 mapper, SyncRidesUseCase router, RideAvailabilityUseCase gateway,
      LocalWalletsUseCase dataSource, BusinessWalletSummaryUseCase useCase,
      BusinessLimitChecker ride, BusinessTripApprovals driver, GetCardUrlsUseCase fare,
      GetRemoteUserUseCase location, GetAirtelLimitUseCase payment,
      CustomerPaymentValidationUseCase notification, WalletUserRefreshUseCase pricing,
      SaveCardUseCase timer, AirtelMandateUrlUseCase event, AirtelMandatePollingUseCase helper) {
    return new RideWalletViewModel(presenter, interactor, repository, mapper, router, gateway, dataSource, useCase, ride, driver, fare, location, payment, notification, pricing, timer, event, helper);
  }

  @Override
  public RideWalletViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in field order from
    // presenterProvider to helperProvider. If one throws, no later provider runs and no instance
    // is returned.
    RideWalletViewModel instance = newInstance(presenterProvider.get(), interactorProvider.get(), repositoryProvider.get(), mapperProvider.get(), routerProvider.get(), gatewayProvider.get(), dataSourceProvider.get(), useCaseProvider.get(), rideProvider.get(), driverProvider.get(), fareProvider.get(), locationProvider.get(), paymentProvider.get(), notificationProvider.get(), pricingProvider.get(), timerProvider.get(), eventProvider.get(), helperProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are passed wrapped by DoubleCheck.lazy
    // rather than resolved, while the session, auth and session-state members are resolved
    // immediately.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // DoubleCheck.lazy yields a Lazy that calls the provider at most once, on its first get(), and
    // returns that same value afterwards, so the view model pays for these three dependencies only
    // if it asks for them.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // The three non-lazy members are resolved here, inside get(), so their creation cost and any
    // exception they raise occur before the view model is handed back.
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    // Injection happens only after construction, so the view model's constructor cannot rely on
    // any of these six members being set.
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
