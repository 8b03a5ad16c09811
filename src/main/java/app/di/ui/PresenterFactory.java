/*
 * Produces a RideStopsViewModel. Construction takes a configuration repository and an
 * UpdatePriraLiaUseCase, after which six base members are set through DepositMembersInjector.
 * Nothing is resolved until get(). There, the two constructor providers are read first, followed
 * by the member providers in a fixed order. Three members arrive as lazy wrappers and three as
 * resolved values, and the injector calls run after newInstance because they need the instance to
 * exist.
 */
package app.di.ui;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.di.factories.UpdatePriraLiaUseCase;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import topup3.TopUpHolder;

public final class PresenterFactory implements Factory<RideStopsViewModel> {
  /**
   * Supplies the ConfigurationRepository2 passed first to the RideStopsViewModel constructor.
   */
  private final Provider<ConfigurationRepository2> navigatorProvider;

  /**
   * Supplies the UpdatePriraLiaUseCase passed second to the constructor.
   */
  private final Provider<UpdatePriraLiaUseCase> repositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> eventBusProvider;

  private final Provider<ObserveSessionStateUseCase2> schedulerProvider;

  public PresenterFactory(Provider<ConfigurationRepository2> navigatorProvider,
      Provider<UpdatePriraLiaUseCase> repositoryProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider, Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> eventBusProvider,
      Provider<ObserveSessionStateUseCase2> schedulerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PresenterFactory create(Provider<ConfigurationRepository2> navigatorProvider,
      Provider<UpdatePriraLiaUseCase> repositoryProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider, Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> eventBusProvider,
      Provider<ObserveSessionStateUseCase2> schedulerProvider) {
    return new PresenterFactory(navigatorProvider, repositoryProvider, resourcesProvider, preferencesProvider, sessionProvider, analyticsProvider, eventBusProvider, schedulerProvider);
  }

  /**
   * Constructor-only path: the result has no base members set, so code using it directly must run
   * the DepositMembersInjector steps shown in get().
   */
  public static RideStopsViewModel newInstance(ConfigurationRepository2 configurationRepository2,
      UpdatePriraLiaUseCase updatePriraLiaUseCase) {
    return new RideStopsViewModel(configurationRepository2, updatePriraLiaUseCase);
  }

  @Override
  public RideStopsViewModel get() {
    RideStopsViewModel instance = newInstance(navigatorProvider.get(), repositoryProvider.get());
    // Lazy handles from DoubleCheck.lazy defer resources, the logout use case and notification
    // settings until the view model first asks for them, then reuse that first value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // Eager members: calling these providers here means the top-up holder, the auth use case and
    // the session observer exist before the instance is returned.
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, eventBusProvider.get());
    DepositMembersInjector.injectPresenter(instance, schedulerProvider.get());
    return instance;
  }
}
