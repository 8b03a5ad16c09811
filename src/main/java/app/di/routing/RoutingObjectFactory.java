/*
 * Builds SplashViewModel objects for the dependency graph. get resolves five use cases, from app
 * package validation to auth, and passes them to the SplashViewModel constructor through
 * newInstance. It then applies six members through the static methods of DepositMembersInjector.
 * Three of those members are handed over as new DoubleCheck.lazy wrappers and three are resolved
 * on the spot. Each get returns a new view model, and the constructor and create only store the
 * eleven providers in a fixed order.
 */
package app.di.routing;

import android.content.res.Resources;

import app.auth2.AuthUseCase;
import app.auth2.GetAuthStateUseCase;
import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import app.user.AppPackageValidationUseCase;
import app.user.GetRemoteUserUseCase;
import app.user.ShouldOnboardUserUseCase;

import routing.SplashViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

public final class RoutingObjectFactory
    implements Factory<SplashViewModel> {
  /**
   * Supplies the AppPackageValidationUseCase, the first constructor argument of SplashViewModel.
   */
  private final Provider<AppPackageValidationUseCase> routeHelperProvider;

  /**
   * Supplies the ShouldOnboardUserUseCase, the second constructor argument.
   */
  private final Provider<ShouldOnboardUserUseCase> userStateUseCaseProvider;

  /**
   * Supplies the GetRemoteUserUseCase, the third constructor argument.
   */
  private final Provider<GetRemoteUserUseCase> userDataUseCaseProvider;

  /**
   * Supplies the GetAuthStateUseCase, the fourth constructor argument.
   */
  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  /**
   * Supplies the AuthUseCase, the fifth and last constructor argument.
   */
  private final Provider<AuthUseCase> authDataUseCaseProvider;

  /**
   * This and the following five providers feed only DepositMembersInjector, not the constructor.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public RoutingObjectFactory(
      Provider<AppPackageValidationUseCase> routeHelperProvider,
      Provider<ShouldOnboardUserUseCase> userStateUseCaseProvider,
      Provider<GetRemoteUserUseCase> userDataUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<AuthUseCase> authDataUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.routeHelperProvider = routeHelperProvider;
    this.userStateUseCaseProvider = userStateUseCaseProvider;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.authDataUseCaseProvider = authDataUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  /**
   * Static shortcut for the constructor with the same eleven parameters in the same order.
   */
  public static RoutingObjectFactory create(
      Provider<AppPackageValidationUseCase> routeHelperProvider,
      Provider<ShouldOnboardUserUseCase> userStateUseCaseProvider,
      Provider<GetRemoteUserUseCase> userDataUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<AuthUseCase> authDataUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new RoutingObjectFactory(
        routeHelperProvider,
        userStateUseCaseProvider,
        userDataUseCaseProvider,
        authStateUseCaseProvider,
        authDataUseCaseProvider,
        resourcesProvider,
        logoutUseCaseProvider,
        topUpHolderProvider,
        notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider,
        observeSessionStateUseCaseProvider);
  }

  /**
   * Takes the five use cases in constructor order and sets no DepositMembersInjector member.
   */
  public static SplashViewModel newInstance(
      AppPackageValidationUseCase routeHelper,
      ShouldOnboardUserUseCase userStateUseCase,
      GetRemoteUserUseCase userDataUseCase,
      GetAuthStateUseCase authStateUseCase,
      AuthUseCase authDataUseCase) {
    return new SplashViewModel(
        routeHelper, userStateUseCase, userDataUseCase, authStateUseCase, authDataUseCase);
  }

  @Override
  public SplashViewModel get() {
    // The five providers are called left to right; if one throws, the later ones are not called
    // and no view model is built.
    SplashViewModel instance =
        newInstance(
            routeHelperProvider.get(),
            userStateUseCaseProvider.get(),
            userDataUseCaseProvider.get(),
            authStateUseCaseProvider.get(),
            authDataUseCaseProvider.get());
    // As in the other view model factories, resources, logout and notification settings are
    // deferred through DoubleCheck.lazy. Top-up holder, password auth and session state are resolved now.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The logout use case goes to injectNavigatorProvider, and notification settings below go to
    // injectRequestProvider, both as Lazy wrappers.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // The top-up holder is resolved once per get and stored through injectNotifier.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    // The password auth use case goes to injectResourceHelper, and the session state use case next
    // goes to injectPresenter.
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    // The caller owns the returned view model; the factory keeps no reference to it.
    return instance;
  }
}
