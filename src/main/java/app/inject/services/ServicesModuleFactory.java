package app.inject.services;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import domain.service.di.RedeemPromoVoucher;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a CheckPromoViewModel from its one constructor dependency, then fills in the shared base
 * members that every view model factory here sets after construction.
 */
public final class ServicesModuleFactory implements e_2<CheckPromoViewModel> {
  private final a_2<RedeemPromoVoucher> cacheProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> preferencesProvider;

  private final a_2<TopUpHolder> sessionProvider;

  private final a_2<NotificationSettings> analyticsProvider;

  private final a_2<PasswordBasedAuthUseCase> networkProvider;

  private final a_2<ObserveSessionStateUseCase2> configProvider;

  public ServicesModuleFactory(
      a_2<RedeemPromoVoucher> cacheProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    this.cacheProvider = cacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the provider order the same
   * as the constructor's parameter order.
   */
  public static ServicesModuleFactory create(
      a_2<RedeemPromoVoucher> cacheProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    return new ServicesModuleFactory(
        cacheProvider,
        resourcesProvider,
        preferencesProvider,
        sessionProvider,
        analyticsProvider,
        networkProvider,
        configProvider);
  }

  /**
   * Constructs the view model without member injection; callers that use this directly get an
   * instance whose base members are still unset.
   */
  public static CheckPromoViewModel newInstance(RedeemPromoVoucher redeemPromoVoucher) {
    return new CheckPromoViewModel(redeemPromoVoucher);
  }

  @Override
  public CheckPromoViewModel get() {
    // The constructor dependency is resolved first, and the base members are set only after the
    // object exists, so nothing in the constructor can rely on them.
    CheckPromoViewModel instance = newInstance(cacheProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are handed over wrapped by d_2.a
    // rather than resolved now, while the other three members are fetched with get() at creation
    // time.
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
