/*
 * Produces the view model in two phases. The first is constructor injection with the notify use
 * case and the country resolution manager. The second is member injection of six base dependencies
 * through DepositMembersInjector. Three of those members are handed over as lazy wrappers, so
 * resources, the logout use case and notification settings are resolved on first use rather than
 * while the view model is built. The other three are resolved immediately. The injection calls
 * must follow construction because they write into an existing instance.
 */
package app.di.receive;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import country.CountryResolutionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import topup3.TopUpHolder;
import topup3.TopUpNotifyUseCase;

/**
 * Builds a TopUpViewModel from the top-up notify use case and an Integer-keyed country
 * resolution manager, then injects the base members.
 */
public final class ReceivePresenterFactory implements Factory<TopUpViewModel> {
  private final Provider<TopUpNotifyUseCase> firstProvider;

  /**
   * Supplies the country resolution manager passed as the view model's second constructor
   * argument.
   */
  private final Provider<CountryResolutionManager<Integer>> amountProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> eventBusProvider;

  private final Provider<ObserveSessionStateUseCase2> schedulerProvider;

  public ReceivePresenterFactory(Provider<TopUpNotifyUseCase> firstProvider,
      Provider<CountryResolutionManager<Integer>> amountProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider, Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> eventBusProvider,
      Provider<ObserveSessionStateUseCase2> schedulerProvider) {
    this.firstProvider = firstProvider;
    this.amountProvider = amountProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ReceivePresenterFactory create(Provider<TopUpNotifyUseCase> firstProvider,
      Provider<CountryResolutionManager<Integer>> amountProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider, Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> eventBusProvider,
      Provider<ObserveSessionStateUseCase2> schedulerProvider) {
    return new ReceivePresenterFactory(firstProvider, amountProvider, resourcesProvider, preferencesProvider, sessionProvider, analyticsProvider, eventBusProvider, schedulerProvider);
  }

  /**
   * Builds only the constructor-injected part. A view model created here alone has none of the six
   * base members set, so callers must apply the DepositMembersInjector calls themselves.
   */
  public static TopUpViewModel newInstance(TopUpNotifyUseCase topUpNotifyUseCase,
      CountryResolutionManager<Integer> countryResolutionManager) {
    return new TopUpViewModel(topUpNotifyUseCase, countryResolutionManager);
  }

  @Override
  public TopUpViewModel get() {
    TopUpViewModel instance = newInstance(firstProvider.get(), amountProvider.get());
    // DoubleCheck.lazy wraps the provider so it is called at most once, on the first get() of the
    // resulting Lazy. Later calls reuse that cached value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // Unlike the lazy members, the top-up holder, the password-based auth use case and the
    // session-state observer are resolved now. Any failure in creating them therefore surfaces
    // inside this get() call.
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, eventBusProvider.get());
    DepositMembersInjector.injectPresenter(instance, schedulerProvider.get());
    return instance;
  }
}
