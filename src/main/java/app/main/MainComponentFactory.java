/*
 * Builds a MainViewModel in two phases. It first resolves twenty-six dependencies and passes them
 * to the view model's constructor. It then sets six more members on the finished instance through
 * DepositMembersInjector's static setters. All thirty-two dependencies arrive as providers through
 * the constructor or create, and none is resolved until get() runs. Three of the six late members
 * are wrapped with DoubleCheck.lazy, so they are fetched only when the view model first reads
 * them; the other three are fetched during get() itself. The static newInstance covers only the
 * constructor phase, so an instance made through it alone has none of the six members set.
 */
package app.main;

import android.content.res.Resources;

import com.gartara.auth_api.AuthManager;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.di.factories.GetServicesUseCase;

import app.di.presenters2.GetCashbackNotificationsUseCase;
import app.di.presenters2.GetPendingTopUpUseCase;
import app.di.presenters2.TransactionNotificationsUseCase;

import app.di.providers2.ServiceRepositoryProvider;

import app.injection.services.ShouldRefreshConfigUseCase;
import app.injection.services.SyncCityUseCase;

import app.notification.NotificationSettings;

import app.order.usecase.GetOrderUseCase;

import app.params.ConfirmPayUseCase;
import app.params.ObserveWithdrawStatusUseCase;

import app.realtime.RealTimeStatusManager;

import app.communication2.UnreadCommunicationCountUseCase;

import app.repository.ConfigurationRepository2;
import app.repository.OrderRepository;
import app.repository.PromoRepository;
import app.repository.RatingRepository;

import app.user.ObserveSessionStateUseCase2;
import app.user.RegisterFcmTokenUseCase;

import app.wallet8.BusinessLimitChecker;
import app.wallet8.BusinessWalletSummaryUseCase;
import app.wallet8.GetWalletUpdatesUseCase;
import app.wallet8.WalletInterestFeatureUseCase;

import domain.service.di.GetPromosUseCase;

import normedor.domain.NormeDorVehicleUseCase;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import topup3.SetPendingTopUpUseCase;
import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

import javax.inject.Provider;

public final class MainComponentFactory implements Factory<MainViewModel> {
  /**
   * This field and the next twenty-five, through businessLimitCheckerProvider, feed the
   * MainViewModel constructor in declaration order. This first one supplies the
   * GetWalletUpdatesUseCase that newInstance calls walletRouter.
   */
  private final Provider<GetWalletUpdatesUseCase> walletProvider;

  private final Provider<WalletInterestFeatureUseCase> walletInterestFeatureUseCaseProvider;

  private final Provider<TransactionNotificationsUseCase> transactionNotificationsUseCaseProvider;

  private final Provider<TopUpNotificationObserver> topUpNotificationObserverProvider;

  private final Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider;

  private final Provider<UnreadCommunicationCountUseCase> unreadCommunicationCountUseCaseProvider;

  private final Provider<SyncCityUseCase> syncCityUseCaseProvider;

  private final Provider<ObserveWithdrawStatusUseCase> observeWithdrawStatusUseCaseProvider;

  private final Provider<ConfirmPayUseCase> confirmPayUseCaseProvider;

  private final Provider<GetCashbackNotificationsUseCase> getCashbackNotificationsUseCaseProvider;

  private final Provider<GetPromosUseCase> getPromosUseCaseProvider;

  private final Provider<RealTimeStatusManager> realTimeStatusManagerProvider;

  private final Provider<GetOrderUseCase> getOrderUseCaseProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<ServiceRepositoryProvider> serviceRepositoryProvider;

  private final Provider<GetServicesUseCase> getServicesUseCaseProvider;

  private final Provider<NormeDorVehicleUseCase> normeDorVehicleUseCaseProvider;

  private final Provider<ShouldRefreshConfigUseCase> shouldRefreshConfigUseCaseProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The pending top-up getter and setter come from separate providers and are resolved
   * independently, each once per get().
   */
  private final Provider<GetPendingTopUpUseCase> getPendingTopUpUseCaseProvider;

  private final Provider<SetPendingTopUpUseCase> setPendingTopUpUseCaseProvider;

  private final Provider<BusinessWalletSummaryUseCase> businessWalletSummaryUseCaseProvider;

  private final Provider<BusinessLimitChecker> businessLimitCheckerProvider;

  /**
   * This field and the five after it are not constructor arguments. get() uses them only after the
   * view model exists, to fill members through DepositMembersInjector.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  /**
   * Unlike the Resources, LogoutUseCase2 and NotificationSettings providers, this provider and the
   * last two are called inside get(), so their objects exist before the view model is returned.
   */
  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  /**
   * The constructor only stores each provider. To add a dependency, update the field list, this
   * constructor, create, and whichever consumer uses it: newInstance with get() for constructor
   * arguments, or the injection block in get() for members.
   */
  public MainComponentFactory(
      Provider<GetWalletUpdatesUseCase> walletProvider,
      Provider<WalletInterestFeatureUseCase> walletInterestFeatureUseCaseProvider,
      Provider<TransactionNotificationsUseCase> transactionNotificationsUseCaseProvider,
      Provider<TopUpNotificationObserver> topUpNotificationObserverProvider,
      Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider,
      Provider<UnreadCommunicationCountUseCase> unreadCommunicationCountUseCaseProvider,
      Provider<SyncCityUseCase> syncCityUseCaseProvider,
      Provider<ObserveWithdrawStatusUseCase> observeWithdrawStatusUseCaseProvider,
      Provider<ConfirmPayUseCase> confirmPayUseCaseProvider,
      Provider<GetCashbackNotificationsUseCase> getCashbackNotificationsUseCaseProvider,
      Provider<GetPromosUseCase> getPromosUseCaseProvider,
      Provider<RealTimeStatusManager> realTimeStatusManagerProvider,
      Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<ServiceRepositoryProvider> serviceRepositoryProvider,
      Provider<GetServicesUseCase> getServicesUseCaseProvider,
      Provider<NormeDorVehicleUseCase> normeDorVehicleUseCaseProvider,
      Provider<ShouldRefreshConfigUseCase> shouldRefreshConfigUseCaseProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetPendingTopUpUseCase> getPendingTopUpUseCaseProvider,
      Provider<SetPendingTopUpUseCase> setPendingTopUpUseCaseProvider,
      Provider<BusinessWalletSummaryUseCase> businessWalletSummaryUseCaseProvider,
      Provider<BusinessLimitChecker> businessLimitCheckerProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.walletProvider = walletProvider;
    this.walletInterestFeatureUseCaseProvider = walletInterestFeatureUseCaseProvider;
    this.transactionNotificationsUseCaseProvider = transactionNotificationsUseCaseProvider;
    this.topUpNotificationObserverProvider = topUpNotificationObserverProvider;
    this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
    this.unreadCommunicationCountUseCaseProvider = unreadCommunicationCountUseCaseProvider;
    this.syncCityUseCaseProvider = syncCityUseCaseProvider;
    this.observeWithdrawStatusUseCaseProvider = observeWithdrawStatusUseCaseProvider;
    this.confirmPayUseCaseProvider = confirmPayUseCaseProvider;
    this.getCashbackNotificationsUseCaseProvider = getCashbackNotificationsUseCaseProvider;
    this.getPromosUseCaseProvider = getPromosUseCaseProvider;
    this.realTimeStatusManagerProvider = realTimeStatusManagerProvider;
    this.getOrderUseCaseProvider = getOrderUseCaseProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.getServicesUseCaseProvider = getServicesUseCaseProvider;
    this.normeDorVehicleUseCaseProvider = normeDorVehicleUseCaseProvider;
    this.shouldRefreshConfigUseCaseProvider = shouldRefreshConfigUseCaseProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getPendingTopUpUseCaseProvider = getPendingTopUpUseCaseProvider;
    this.setPendingTopUpUseCaseProvider = setPendingTopUpUseCaseProvider;
    this.businessWalletSummaryUseCaseProvider = businessWalletSummaryUseCaseProvider;
    this.businessLimitCheckerProvider = businessLimitCheckerProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  /**
   * create adds nothing over the constructor; it passes the thirty-two providers through unchanged
   * and in the same order.
   */
  public static MainComponentFactory create(
      Provider<GetWalletUpdatesUseCase> walletProvider,
      Provider<WalletInterestFeatureUseCase> walletInterestFeatureUseCaseProvider,
      Provider<TransactionNotificationsUseCase> transactionNotificationsUseCaseProvider,
      Provider<TopUpNotificationObserver> topUpNotificationObserverProvider,
      Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider,
      Provider<UnreadCommunicationCountUseCase> unreadCommunicationCountUseCaseProvider,
      Provider<SyncCityUseCase> syncCityUseCaseProvider,
      Provider<ObserveWithdrawStatusUseCase> observeWithdrawStatusUseCaseProvider,
      Provider<ConfirmPayUseCase> confirmPayUseCaseProvider,
      Provider<GetCashbackNotificationsUseCase> getCashbackNotificationsUseCaseProvider,
      Provider<GetPromosUseCase> getPromosUseCaseProvider,
      Provider<RealTimeStatusManager> realTimeStatusManagerProvider,
      Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<ServiceRepositoryProvider> serviceRepositoryProvider,
      Provider<GetServicesUseCase> getServicesUseCaseProvider,
      Provider<NormeDorVehicleUseCase> normeDorVehicleUseCaseProvider,
      Provider<ShouldRefreshConfigUseCase> shouldRefreshConfigUseCaseProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetPendingTopUpUseCase> getPendingTopUpUseCaseProvider,
      Provider<SetPendingTopUpUseCase> setPendingTopUpUseCaseProvider,
      Provider<BusinessWalletSummaryUseCase> businessWalletSummaryUseCaseProvider,
      Provider<BusinessLimitChecker> businessLimitCheckerProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new MainComponentFactory(
        walletProvider, 
        walletInterestFeatureUseCaseProvider, 
        transactionNotificationsUseCaseProvider, 
        topUpNotificationObserverProvider, 
        registerFcmTokenUseCaseProvider, 
        unreadCommunicationCountUseCaseProvider,
        syncCityUseCaseProvider, 
        observeWithdrawStatusUseCaseProvider, 
        confirmPayUseCaseProvider, 
        getCashbackNotificationsUseCaseProvider, 
        getPromosUseCaseProvider, 
        realTimeStatusManagerProvider, 
        getOrderUseCaseProvider, 
        ratingRepositoryProvider, 
        serviceRepositoryProvider,
        getServicesUseCaseProvider, 
        normeDorVehicleUseCaseProvider, 
        shouldRefreshConfigUseCaseProvider, 
        promoRepositoryProvider, 
        authManagerProvider, 
        configurationRepositoryProvider, 
        orderRepositoryProvider, 
        getPendingTopUpUseCaseProvider,
        setPendingTopUpUseCaseProvider, 
        businessWalletSummaryUseCaseProvider, 
        businessLimitCheckerProvider, 
        resourcesProvider, 
        logoutUseCaseProvider, 
        topUpHolderProvider, 
        notificationSettingsProvider, 
        passwordBasedAuthUseCaseProvider, 
        observeSessionStateUseCaseProvider);
  }

  /**
   * Takes resolved objects rather than providers and covers only the first twenty-six
   * dependencies, in the order of the MainViewModel constructor. Parameter names such as
   * walletRouter, getUnread or confirmPayPalPayment differ from the provider field names but line
   * up with them by position.
   */
  public static MainViewModel newInstance(
      GetWalletUpdatesUseCase walletRouter, 
      WalletInterestFeatureUseCase walletInterestFeatureUseCase, 
      TransactionNotificationsUseCase transactionNotificationsUseCase, 
      TopUpNotificationObserver topUpNotificationObserver, 
      RegisterFcmTokenUseCase registerToken, 
      UnreadCommunicationCountUseCase getUnread, 
      SyncCityUseCase synchroniseCityState, 
      ObserveWithdrawStatusUseCase observeWithdrawStatusUseCase, 
      ConfirmPayUseCase confirmPayPalPayment, 
      GetCashbackNotificationsUseCase getCashback, 
      GetPromosUseCase getPromoState, 
      RealTimeStatusManager realTimeStatusManager, 
      GetOrderUseCase order, 
      RatingRepository ratingRepository, 
      ServiceRepositoryProvider serviceProvider, 
      GetServicesUseCase getServices, 
      NormeDorVehicleUseCase normeDorVehicleUseCase, 
      ShouldRefreshConfigUseCase shouldRefreshConfig, 
      PromoRepository promoRepository, 
      AuthManager authManager, 
      ConfigurationRepository2 configurationRepository, 
      OrderRepository orderRepository, 
      GetPendingTopUpUseCase getPendingTopUp, 
      SetPendingTopUpUseCase setPendingTopUp, 
      BusinessWalletSummaryUseCase businessWalletSummaryUseCase, 
      BusinessLimitChecker businessLimitChecker) {
    // Arguments go to the constructor by position, mirroring this method's parameter order, so
    // reordering either side must also be mirrored in get().
    return new MainViewModel(
        walletRouter, 
        walletInterestFeatureUseCase, 
        transactionNotificationsUseCase, 
        topUpNotificationObserver, 
        registerToken, 
        getUnread, 
        synchroniseCityState, 
        observeWithdrawStatusUseCase, 
        confirmPayPalPayment, 
        getCashback, 
        getPromoState, 
        realTimeStatusManager, 
        order, 
        ratingRepository, 
        serviceProvider, 
        getServices, 
        normeDorVehicleUseCase, 
        shouldRefreshConfig, 
        promoRepository, 
        authManager, 
        configurationRepository, 
        orderRepository, 
        getPendingTopUp, 
        setPendingTopUp, 
        businessWalletSummaryUseCase, 
        businessLimitChecker);
  }

  @Override
  public MainViewModel get() {
    // Each of the twenty-six constructor providers is called exactly once, left to right, before
    // the constructor runs. Whether objects are shared between view models depends on the
    // providers' own scoping, not on this class. For example, one get() makes 26 + 3 = 29 provider
    // calls immediately, and up to three more later as the lazy members are first read.
    MainViewModel instance =
        newInstance(
            walletProvider.get(),
            walletInterestFeatureUseCaseProvider.get(),
            transactionNotificationsUseCaseProvider.get(),
            topUpNotificationObserverProvider.get(),
            registerFcmTokenUseCaseProvider.get(), 
            unreadCommunicationCountUseCaseProvider.get(),
            syncCityUseCaseProvider.get(), 
            observeWithdrawStatusUseCaseProvider.get(), 
            confirmPayUseCaseProvider.get(), 
            getCashbackNotificationsUseCaseProvider.get(), 
            getPromosUseCaseProvider.get(), 
            realTimeStatusManagerProvider.get(), 
            getOrderUseCaseProvider.get(), 
            ratingRepositoryProvider.get(), 
            serviceRepositoryProvider.get(), 
            getServicesUseCaseProvider.get(), 
            normeDorVehicleUseCaseProvider.get(), 
            shouldRefreshConfigUseCaseProvider.get(), 
            promoRepositoryProvider.get(), 
            authManagerProvider.get(), 
            configurationRepositoryProvider.get(), 
            orderRepositoryProvider.get(), 
            getPendingTopUpUseCaseProvider.get(), 
            setPendingTopUpUseCaseProvider.get(), 
            businessWalletSummaryUseCaseProvider.get(), 
            businessLimitCheckerProvider.get());
    // Injection follows construction, so the MainViewModel constructor cannot see any of these six
    // members. DoubleCheck.lazy wraps the Resources provider in a Lazy that calls it on first use
    // and returns the cached value afterwards, so Resources is not fetched while get() runs.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The LogoutUseCase2 provider is handed over in the same lazy form, through the setter named
    // injectNavigatorProvider.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Unlike the lazy members, the TopUpHolder is fetched right now and passed to injectNotifier
    // as a plain object.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    // NotificationSettings goes in lazily through injectRequestProvider. A new Lazy is made on
    // every get(), so its caching holds per view model, not across view models.
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    // The PasswordBasedAuthUseCase is resolved eagerly and passed to injectResourceHelper.
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    // The ObserveSessionStateUseCase2 is the last eager member, set through injectPresenter. A
    // provider that throws anywhere in get() stops the method before the return, so the partly
    // injected instance is never handed out.
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    // The returned instance has all six members set, a state that newInstance alone never reaches.
    return instance;
  }
}
