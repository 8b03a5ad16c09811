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

import app.wallet10.WalletDependencies;

/**
 * Static setters assign fields on an existing GartaRaNotificationService; none checks its
 * argument for null.
 */
public final class NotificationServiceMembersInjector implements MembersInjector<GartaRaNotificationService> {
  /**
   * Stores a provider, not an instance, so the use case is obtained only when the service asks for
   * it.
   */
  public static void setDispatcher(GartaRaNotificationService gartaRaNotificationService,
      Lazy<GetRemoteWalletsUseCase> dispatcher) {
    gartaRaNotificationService.dispatcher = dispatcher;
  }

  public static void setGson(GartaRaNotificationService gartaRaNotificationService,
      Lazy<Gson> gson) {
    gartaRaNotificationService.gson = gson;
  }

  /**
   * Unlike most setters here, this and setUserSession and setConfig store a resolved instance
   * rather than a provider.
   */
  public static void setSettingsStore(GartaRaNotificationService gartaRaNotificationService,
      WalletDependencies settingsStore) {
    gartaRaNotificationService.settingsStore = settingsStore;
  }

  /**
   * The field name differs from the injected type; the setter assigns whatever it is handed.
   */
  public static void setUserSession(GartaRaNotificationService gartaRaNotificationService,
      ObserveWebSocketConnectionStatusUseCase userSession) {
    gartaRaNotificationService.userSession = userSession;
  }

  public static void setTokenProvider(GartaRaNotificationService gartaRaNotificationService,
      Lazy<RefreshKycStatusUseCase> tokenProvider) {
    gartaRaNotificationService.tokenProvider = tokenProvider;
  }

  public static void setLocationService(GartaRaNotificationService gartaRaNotificationService,
      Lazy<RefreshWalletInterestUseCase2> locationService) {
    gartaRaNotificationService.locationService = locationService;
  }

  public static void setPreferences(GartaRaNotificationService gartaRaNotificationService,
      Lazy<DismissCashbackNotificationUseCase> preferences) {
    gartaRaNotificationService.preferences = preferences;
  }

  public static void setRidesRepository(GartaRaNotificationService gartaRaNotificationService,
      Lazy<UpdateServiceStatusUseCase> ridesRepository) {
    gartaRaNotificationService.ridesRepository = ridesRepository;
  }

  public static void setOrdersRepository(GartaRaNotificationService gartaRaNotificationService,
      Lazy<SaveTransactionNotificationUseCase> ordersRepository) {
    gartaRaNotificationService.ordersRepository = ordersRepository;
  }

  public static void setClient(GartaRaNotificationService gartaRaNotificationService,
      Lazy<SyncOngoingRidesUseCase> client) {
    gartaRaNotificationService.client = client;
  }

  /**
   * Stores the use case directly; it is therefore created before injection, not on demand.
   */
  public static void setConfig(GartaRaNotificationService gartaRaNotificationService,
      UpdateWithdrawStatusUseCase config) {
    gartaRaNotificationService.config = config;
  }

  public static void setUpdateChecker(GartaRaNotificationService gartaRaNotificationService,
      Lazy<UpdateCommunicationBadgeUseCase> updateChecker) {
    gartaRaNotificationService.updateChecker = updateChecker;
  }
}
