/*
 * Creates a CheckPromoViewModel around a RedeemPromoVoucher, then sets six base members on it
 * through DepositMembersInjector. The constructor and create only store the seven providers. get()
 * resolves the voucher dependency, builds the view model, and injects members afterwards,
 * producing a new instance on each call.
 */
package app.inject.services;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import domain.service.di.RedeemPromoVoucher;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class ServicesModuleFactory implements Factory<CheckPromoViewModel> {
  /**
   * The only constructor dependency; the six fields after it feed member injection.
   */
  private final Provider<RedeemPromoVoucher> cacheProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> networkProvider;

  private final Provider<ObserveSessionStateUseCase2> configProvider;

  /**
   * Stores the providers without calling them, so problems with them surface only in get().
   */
  public ServicesModuleFactory(
      Provider<RedeemPromoVoucher> cacheProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
    this.cacheProvider = cacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  public static ServicesModuleFactory create(
      Provider<RedeemPromoVoucher> cacheProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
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
   * Makes the view model without member injection; the base members stay unset unless get() or
   * other code adds them.
   */
  public static CheckPromoViewModel newInstance(RedeemPromoVoucher redeemPromoVoucher) {
    return new CheckPromoViewModel(redeemPromoVoucher);
  }

  @Override
  public CheckPromoViewModel get() {
    // The voucher provider runs first, so a failure there ends get() before any member is
    // injected.
    CheckPromoViewModel instance = newInstance(cacheProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are handed over wrapped by DoubleCheck.lazy
    // rather than resolved now, while the other three members are fetched with get() at creation
    // time.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The Lazy from DoubleCheck.lazy calls preferencesProvider only on its first get() and returns
    // that value afterwards.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
