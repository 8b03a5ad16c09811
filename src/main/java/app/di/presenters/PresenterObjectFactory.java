/*
 * Builds RideStatusViewModel objects. get passes the ride request use case to the constructor
 * through newInstance, then applies the same six DepositMembersInjector setters as the other view
 * model factories here. Three members receive new DoubleCheck.lazy wrappers, so each view model
 * resolves them independently on first use. The other three are fetched from their providers on
 * every get. The constructor and create only keep the seven providers.
 */
package app.di.presenters;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.RideRequestUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

public final class PresenterObjectFactory implements Factory<RideStatusViewModel> {
  /**
   * Feeds the view model constructor; the other six providers are used only for member injection.
   */
  private final Provider<RideRequestUseCase> rideRequestUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public PresenterObjectFactory(
      Provider<RideRequestUseCase> rideRequestUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.rideRequestUseCaseProvider = rideRequestUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static PresenterObjectFactory create(
      Provider<RideRequestUseCase> rideRequestUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new PresenterObjectFactory(
        rideRequestUseCaseProvider,
        resourcesProvider,
        logoutUseCaseProvider,
        topUpHolderProvider,
        notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider,
        observeSessionStateUseCaseProvider);
  }

  /**
   * Constructor call only; the DepositMembersInjector members stay unset unless the caller injects
   * them.
   */
  public static RideStatusViewModel newInstance(RideRequestUseCase rideRequestUseCase) {
    return new RideStatusViewModel(rideRequestUseCase);
  }

  @Override
  public RideStatusViewModel get() {
    // The ride request use case is resolved first; an exception from its provider ends get before
    // any member injection.
    RideStatusViewModel instance = newInstance(rideRequestUseCaseProvider.get());
    // The DoubleCheck.lazy-wrapped providers for resources, logout and notification settings defer
    // resolution. The remaining three are resolved eagerly on every get.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The logout use case is passed to injectNavigatorProvider as a Lazy, so its provider is not
    // called here.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Resolving the top-up holder now means a failure here leaves the resources and logout members
    // already set on a view model that is then never returned.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    // Session state is stored through injectPresenter after the password auth use case goes
    // through injectResourceHelper.
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    return instance;
  }
}
