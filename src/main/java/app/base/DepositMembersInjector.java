package app.base;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.Lazy;
import dagger.MembersInjector;

import topup3.TopUpHolder;

/**
 * Setters for BaseViewModel2 fields, called after construction; method names do not match the
 * fields they set.
 */
public final class DepositMembersInjector implements MembersInjector<BaseViewModel2> {
  public static void injectRequestProvider(BaseViewModel2 instance,
      Lazy<NotificationSettings> crashReporterProvider) {
    instance.crashReporterProvider = crashReporterProvider;
  }

  public static void injectNotifier(BaseViewModel2 instance, TopUpHolder preferences) {
    instance.preferences = preferences;
  }

  /**
   * Unlike the others, this calls attachSession rather than assigning a field, so it can trigger
   * whatever that method does.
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
