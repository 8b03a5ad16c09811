/*
 * Produces a PriceEstimateViewModel in two steps. It first constructs the view model with a
 * business wallet summary use case, a business limit checker and a ride summary use case, then
 * sets six base members through DepositMembersInjector. The factory holds nine providers but reads
 * none of them until get(). Resources, the logout use case and notification settings are injected
 * as lazy handles, while the top-up holder, the password-based auth use case and the session-state
 * observer are resolved at once. Member injection must come after construction because it writes
 * into the new instance.
 */
package app.di.send;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.di.factories.RideSummaryUseCase;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import app.wallet8.BusinessLimitChecker;
import app.wallet8.BusinessWalletSummaryUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import topup3.TopUpHolder;

public final class ScreenPresenterFactory implements Factory<PriceEstimateViewModel> {
  private final Provider<BusinessWalletSummaryUseCase> firstProvider;

  private final Provider<BusinessLimitChecker> secondProvider;

  private final Provider<RideSummaryUseCase> thirdProvider;

  /**
   * From here down, the providers feed DepositMembersInjector rather than the constructor.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> eventBusProvider;

  private final Provider<ObserveSessionStateUseCase2> schedulerProvider;

  public ScreenPresenterFactory(Provider<BusinessWalletSummaryUseCase> firstProvider,
      Provider<BusinessLimitChecker> secondProvider,
      Provider<RideSummaryUseCase> thirdProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> eventBusProvider,
      Provider<ObserveSessionStateUseCase2> schedulerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ScreenPresenterFactory create(Provider<BusinessWalletSummaryUseCase> firstProvider,
      Provider<BusinessLimitChecker> secondProvider,
      Provider<RideSummaryUseCase> thirdProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> eventBusProvider,
      Provider<ObserveSessionStateUseCase2> schedulerProvider) {
    return new ScreenPresenterFactory(firstProvider, secondProvider, thirdProvider, resourcesProvider, preferencesProvider, sessionProvider, analyticsProvider, eventBusProvider, schedulerProvider);
  }

  /**
   * Sets only the three constructor dependencies. An instance built here lacks the base members
   * until the DepositMembersInjector calls in get() are applied.
   */
  public static PriceEstimateViewModel newInstance(
      BusinessWalletSummaryUseCase businessWalletSummaryUseCase,
      BusinessLimitChecker businessLimitChecker, RideSummaryUseCase rideSummaryUseCase) {
    return new PriceEstimateViewModel(businessWalletSummaryUseCase, businessLimitChecker, rideSummaryUseCase);
  }

  @Override
  public PriceEstimateViewModel get() {
    PriceEstimateViewModel instance = newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    // Each DoubleCheck.lazy call builds a new Lazy around the provider, so this view model gets
    // its own cached value, resolved at most once on first access.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // Resolved eagerly: sessionProvider, eventBusProvider and schedulerProvider are each called
    // once during this get(), in that order.
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, eventBusProvider.get());
    DepositMembersInjector.injectPresenter(instance, schedulerProvider.get());
    return instance;
  }
}
