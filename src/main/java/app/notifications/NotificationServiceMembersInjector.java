/*
 * Sets twelve dependencies onto an existing notification service instance. injectMembers pulls
 * three of them straight from their providers: the web-socket status use case, the wallet
 * dependencies and the withdraw-status use case. It wraps the other nine with DoubleCheck.lazy, so
 * those are resolved only when the service first asks for them. Each value goes through a public
 * static setter that writes exactly one field.
 */
package app.notifications;

import app.kyc.usecase.RefreshKycStatusUseCase;

import com.google.gson.Gson;
import com.gartara.app.notifications.GartaRaNotificationService;

import app.params.UpdateWithdrawStatusUseCase;

import app.deposit.inject.ObserveWebSocketConnectionStatusUseCase;
import app.deposit.inject.UpdateServiceStatusUseCase;
import app.deposit.inject.SyncOngoingRidesUseCase;

import app.communication2.UpdateCommunicationBadgeUseCase;

import app.di.presenters2.DismissCashbackNotificationUseCase;
import app.di.presenters2.SaveTransactionNotificationUseCase;

import app.wallet8.RefreshWalletInterestUseCase2;
import app.wallet8.GetRemoteWalletsUseCase;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import app.wallet10.WalletDependencies;

/**
 * Static setters assign fields on an existing GartaRaNotificationService; none checks its
 * argument for null.
 */
public final class NotificationServiceMembersInjector implements MembersInjector<GartaRaNotificationService> {
  /**
   * The provider fields are kept for the injector's lifetime, and each injectMembers call reads
   * them afresh, so one injector can fill any number of service instances.
   */
  private final Provider<ObserveWebSocketConnectionStatusUseCase> userSessionProvider;

  private final Provider<SyncOngoingRidesUseCase> clientProvider;

  private final Provider<UpdateCommunicationBadgeUseCase> updateCheckerProvider;

  private final Provider<SaveTransactionNotificationUseCase> ordersRepositoryProvider;

  private final Provider<GetRemoteWalletsUseCase> dispatcherProvider;

  private final Provider<DismissCashbackNotificationUseCase> preferencesProvider;

  private final Provider<UpdateServiceStatusUseCase> ridesRepositoryProvider;

  private final Provider<RefreshKycStatusUseCase> tokenProviderProvider;

  private final Provider<RefreshWalletInterestUseCase2> locationServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WalletDependencies> settingsStoreProvider;

  private final Provider<UpdateWithdrawStatusUseCase> configProvider;

  public NotificationServiceMembersInjector(Provider<ObserveWebSocketConnectionStatusUseCase> userSessionProvider,
      Provider<SyncOngoingRidesUseCase> clientProvider,
      Provider<UpdateCommunicationBadgeUseCase> updateCheckerProvider,
      Provider<SaveTransactionNotificationUseCase> ordersRepositoryProvider,
      Provider<GetRemoteWalletsUseCase> dispatcherProvider,
      Provider<DismissCashbackNotificationUseCase> preferencesProvider,
      Provider<UpdateServiceStatusUseCase> ridesRepositoryProvider,
      Provider<RefreshKycStatusUseCase> tokenProviderProvider,
      Provider<RefreshWalletInterestUseCase2> locationServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<WalletDependencies> settingsStoreProvider,
      Provider<UpdateWithdrawStatusUseCase> configProvider) {
    this.userSessionProvider = userSessionProvider;
    this.clientProvider = clientProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferencesProvider = preferencesProvider;
    this.ridesRepositoryProvider = ridesRepositoryProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.gsonProvider = gsonProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.configProvider = configProvider;
  }

  /**
   * Stores the providers and returns the injector as the MembersInjector interface; nothing is
   * resolved until injectMembers.
   */
  public static MembersInjector<GartaRaNotificationService> create(Provider<ObserveWebSocketConnectionStatusUseCase> userSessionProvider,
      Provider<SyncOngoingRidesUseCase> clientProvider,
      Provider<UpdateCommunicationBadgeUseCase> updateCheckerProvider,
      Provider<SaveTransactionNotificationUseCase> ordersRepositoryProvider,
      Provider<GetRemoteWalletsUseCase> dispatcherProvider,
      Provider<DismissCashbackNotificationUseCase> preferencesProvider,
      Provider<UpdateServiceStatusUseCase> ridesRepositoryProvider,
      Provider<RefreshKycStatusUseCase> tokenProviderProvider,
      Provider<RefreshWalletInterestUseCase2> locationServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<WalletDependencies> settingsStoreProvider,
      Provider<UpdateWithdrawStatusUseCase> configProvider) {
    return new NotificationServiceMembersInjector(userSessionProvider, clientProvider, updateCheckerProvider, ordersRepositoryProvider, dispatcherProvider, preferencesProvider, ridesRepositoryProvider, tokenProviderProvider, locationServiceProvider, gsonProvider, settingsStoreProvider, configProvider);
  }

  @Override
  public void injectMembers(GartaRaNotificationService instance) {
    // Resolved immediately: the ObserveWebSocketConnectionStatusUseCase lands in
    // notificationConfig before any lazy handle is set.
    setUserSession(instance, userSessionProvider.get());
    // DoubleCheck.lazy calls the wrapped provider on the first get() and returns that same value
    // afterwards. A new wrapper is made per call, so the cache belongs to this one service
    // instance.
    setClient(instance, DoubleCheck.lazy(clientProvider));
    setUpdateChecker(instance, DoubleCheck.lazy(updateCheckerProvider));
    setOrdersRepository(instance, DoubleCheck.lazy(ordersRepositoryProvider));
    setDispatcher(instance, DoubleCheck.lazy(dispatcherProvider));
    setPreferences(instance, DoubleCheck.lazy(preferencesProvider));
    setRidesRepository(instance, DoubleCheck.lazy(ridesRepositoryProvider));
    setTokenProvider(instance, DoubleCheck.lazy(tokenProviderProvider));
    setLocationService(instance, DoubleCheck.lazy(locationServiceProvider));
    setGson(instance, DoubleCheck.lazy(gsonProvider));
    // WalletDependencies and UpdateWithdrawStatusUseCase are resolved at injection time, so a
    // failure in either provider surfaces during injectMembers rather than on first use.
    setSettingsStore(instance, settingsStoreProvider.get());
    setConfig(instance, configProvider.get());
  }

  public static void setDispatcher(GartaRaNotificationService gartaRaNotificationService,
      Lazy<GetRemoteWalletsUseCase> dispatcher) {
    // The GetRemoteWalletsUseCase handle passed as dispatcher is stored in the communicationSync
    // field.
    gartaRaNotificationService.communicationSync = dispatcher;
  }

  public static void setGson(GartaRaNotificationService gartaRaNotificationService,
      Lazy<Gson> gson) {
    // The lazy Gson handle is stored in the service's gsonProvider field.
    gartaRaNotificationService.gsonProvider = gson;
  }

  public static void setSettingsStore(GartaRaNotificationService gartaRaNotificationService,
      WalletDependencies settingsStore) {
    // The WalletDependencies passed as settingsStore is stored in topUpInteractor.
    gartaRaNotificationService.topUpInteractor = settingsStore;
  }

  public static void setUserSession(GartaRaNotificationService gartaRaNotificationService,
      ObserveWebSocketConnectionStatusUseCase userSession) {
    // The ObserveWebSocketConnectionStatusUseCase passed as userSession is stored in
    // notificationConfig.
    gartaRaNotificationService.notificationConfig = userSession;
  }

  public static void setTokenProvider(GartaRaNotificationService gartaRaNotificationService,
      Lazy<RefreshKycStatusUseCase> tokenProvider) {
    // The RefreshKycStatusUseCase handle passed as tokenProvider is stored in kycProvider.
    gartaRaNotificationService.kycProvider = tokenProvider;
  }

  public static void setLocationService(GartaRaNotificationService gartaRaNotificationService,
      Lazy<RefreshWalletInterestUseCase2> locationService) {
    // The RefreshWalletInterestUseCase2 handle passed as locationService is stored in
    // walletInterestProvider.
    gartaRaNotificationService.walletInterestProvider = locationService;
  }

  public static void setPreferences(GartaRaNotificationService gartaRaNotificationService,
      Lazy<DismissCashbackNotificationUseCase> preferences) {
    // The DismissCashbackNotificationUseCase handle passed as preferences is stored in
    // cashbackProvider.
    gartaRaNotificationService.cashbackProvider = preferences;
  }

  public static void setRidesRepository(GartaRaNotificationService gartaRaNotificationService,
      Lazy<UpdateServiceStatusUseCase> ridesRepository) {
    // The UpdateServiceStatusUseCase handle passed as ridesRepository is stored in
    // serviceDispatcherProvider.
    gartaRaNotificationService.serviceDispatcherProvider = ridesRepository;
  }

  public static void setOrdersRepository(GartaRaNotificationService gartaRaNotificationService,
      Lazy<SaveTransactionNotificationUseCase> ordersRepository) {
    // The SaveTransactionNotificationUseCase handle passed as ordersRepository is stored in
    // transactionProvider.
    gartaRaNotificationService.transactionProvider = ordersRepository;
  }

  public static void setClient(GartaRaNotificationService gartaRaNotificationService,
      Lazy<SyncOngoingRidesUseCase> client) {
    // The SyncOngoingRidesUseCase handle passed as client is stored in notificationProvider.
    gartaRaNotificationService.notificationProvider = client;
  }

  public static void setConfig(GartaRaNotificationService gartaRaNotificationService,
      UpdateWithdrawStatusUseCase config) {
    // The UpdateWithdrawStatusUseCase passed as config is stored in withdrawInteractor.
    gartaRaNotificationService.withdrawInteractor = config;
  }

  public static void setUpdateChecker(GartaRaNotificationService gartaRaNotificationService,
      Lazy<UpdateCommunicationBadgeUseCase> updateChecker) {
    // The UpdateCommunicationBadgeUseCase handle passed as updateChecker is stored in
    // communicationProvider.
    gartaRaNotificationService.communicationProvider = updateChecker;
  }
}
