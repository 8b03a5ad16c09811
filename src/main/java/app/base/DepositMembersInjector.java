/*
 * Fills the injectable members of a BaseViewModel2 after construction, drawing each dependency
 * from one of six providers captured in the constructor. injectMembers passes each value to a
 * public static setter, and other factories such as DepositViewMembersInjector call those same
 * setters directly on view models they build themselves. NotificationSettings, LogoutUseCase2 and
 * Resources are handed over as DoubleCheck.lazy handles, so their providers run only when the view
 * model first calls get() on them, and then once. TopUpHolder, ObserveSessionStateUseCase2 and
 * PasswordBasedAuthUseCase are resolved eagerly during injection.
 */
package app.base;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

public final class DepositMembersInjector implements MembersInjector<BaseViewModel2> {
  private final Provider<NotificationSettings> crashReporterProvider;

  private final Provider<TopUpHolder> preferencesProvider;

  private final Provider<ObserveSessionStateUseCase2> presenterProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<PasswordBasedAuthUseCase> searchUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  public DepositMembersInjector(Provider<NotificationSettings> crashReporterProvider, Provider<TopUpHolder> preferencesProvider, Provider<ObserveSessionStateUseCase2> presenterProvider, Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<PasswordBasedAuthUseCase> searchUseCaseProvider, Provider<Resources> resourcesProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BaseViewModel2> create(Provider<NotificationSettings> crashReporterProvider, Provider<TopUpHolder> preferencesProvider, Provider<ObserveSessionStateUseCase2> presenterProvider, Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<PasswordBasedAuthUseCase> searchUseCaseProvider, Provider<Resources> resourcesProvider) {
    return new DepositMembersInjector(crashReporterProvider, preferencesProvider, presenterProvider, logoutUseCaseProvider, searchUseCaseProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BaseViewModel2 instance) {
    // The order of these calls fixes the order in which the eager providers run: TopUpHolder, then
    // ObserveSessionStateUseCase2, then PasswordBasedAuthUseCase. The Lazy-wrapped providers are
    // not invoked here at all.
    injectRequestProvider(instance, DoubleCheck.lazy(crashReporterProvider));
    injectNotifier(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    injectResourceHelper(instance, searchUseCaseProvider.get());
    injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
  }

  public static void injectRequestProvider(BaseViewModel2 instance,
      Lazy<NotificationSettings> crashReporterProvider) {
    instance.crashReporterProvider = crashReporterProvider;
  }

  public static void injectNotifier(BaseViewModel2 instance, TopUpHolder preferences) {
    instance.preferences = preferences;
  }

  /**
   * Unlike the other setters, this one does not assign a field but calls attachSession, so
   * whatever that method does with the session use case runs at injection time, once per
   * injection.
   */
  public static void injectPresenter(BaseViewModel2 instance,
      ObserveSessionStateUseCase2 presenter) {
    instance.attachSession(presenter);
  }

  public static void injectNavigatorProvider(BaseViewModel2 instance,
      Lazy<LogoutUseCase2> logoutUseCaseProvider) {
    instance.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static void injectResourceHelper(BaseViewModel2 instance, PasswordBasedAuthUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }

  public static void injectResourcesProvider(BaseViewModel2 instance,
      Lazy<Resources> resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }
}
