/*
 * Builds a BusinessRequestViewModel in two stages. get() first resolves a BusinessRequestsLoader
 * for the constructor through newInstance, then sets six shared base members on the instance
 * through DepositMembersInjector. The constructor and create only hold the seven providers, so
 * nothing is built before get() runs, and each get() call yields a new view model. Resources,
 * LogoutUseCase2 and NotificationSettings are passed as DoubleCheck.lazy wrappers that build on
 * first use and then reuse the value; the remaining three are resolved during get().
 */
package businesstrip3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.session.BusinessRequestsLoader;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class ScreenFactory implements Factory<BusinessRequestViewModel> {
  /**
   * Only this provider is used by the constructor; the other six are for member injection.
   */
  private final Provider<BusinessRequestsLoader> businessRequestsLoaderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public ScreenFactory(Provider<BusinessRequestsLoader> businessRequestsLoaderProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider, Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.businessRequestsLoaderProvider = businessRequestsLoaderProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static ScreenFactory create(Provider<BusinessRequestsLoader> businessRequestsLoaderProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider, Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new ScreenFactory(businessRequestsLoaderProvider, resourcesProvider, logoutUseCaseProvider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCaseProvider);
  }

  /**
   * A view model made here has none of the member-injected values, which only get() sets.
   */
  public static BusinessRequestViewModel newInstance(BusinessRequestsLoader businessRequestsLoader) {
    return new BusinessRequestViewModel(businessRequestsLoader);
  }

  @Override
  public BusinessRequestViewModel get() {
    // The instance is built before any injection because every inject call needs it; the members
    // are assigned after the constructor finishes, so the constructor cannot depend on them.
    BusinessRequestViewModel instance = newInstance(businessRequestsLoaderProvider.get());
    // Member injection of the shared base view model dependencies
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // DoubleCheck.lazy wraps the provider instead of resolving it, so the view model gets a handle it can
    // resolve later rather than a value fixed now.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Resolved right away, so any failure building TopUpHolder surfaces from get() and no instance
    // is returned.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    return instance;
  }
}
