package businesstrip3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.session.BusinessRequestsLoader;

import app.user.ObserveSessionStateUseCase2;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds BusinessRequestViewModel through its constructor and then sets the shared base view model
 * members through DepositMembersInjector.
 */
public final class ScreenFactory implements e_2<BusinessRequestViewModel> {
  private final a_2<BusinessRequestsLoader> businessRequestsLoaderProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> logoutUseCaseProvider;

  private final a_2<TopUpHolder> topUpHolderProvider;

  private final a_2<NotificationSettings> notificationSettingsProvider;

  private final a_2<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final a_2<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  /**
   * Only the first provider feeds the constructor; the other six are kept solely for member
   * injection in get().
   */
  public ScreenFactory(a_2<BusinessRequestsLoader> businessRequestsLoaderProvider,
      a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider,
      a_2<TopUpHolder> topUpHolderProvider, a_2<NotificationSettings> notificationSettingsProvider,
      a_2<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      a_2<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.businessRequestsLoaderProvider = businessRequestsLoaderProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static ScreenFactory create(a_2<BusinessRequestsLoader> businessRequestsLoaderProvider,
      a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider,
      a_2<TopUpHolder> topUpHolderProvider, a_2<NotificationSettings> notificationSettingsProvider,
      a_2<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      a_2<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new ScreenFactory(businessRequestsLoaderProvider, resourcesProvider, logoutUseCaseProvider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCaseProvider);
  }

  /**
   * Gives only the constructor-injected instance; callers using this directly get a view model
   * with none of the base members set.
   */
  public static BusinessRequestViewModel newInstance(BusinessRequestsLoader businessRequestsLoader) {
    return new BusinessRequestViewModel(businessRequestsLoader);
  }

  @Override
  public BusinessRequestViewModel get() {
    // Constructs first, because member injection needs an existing instance to write into.
    BusinessRequestViewModel instance = newInstance(businessRequestsLoaderProvider.get());
    // Member injection of the shared base view model dependencies
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    // d_2.a wraps the provider instead of resolving it, so the view model gets a handle it can
    // resolve later rather than a value fixed now.
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(logoutUseCaseProvider));
    // Unlike the wrapped providers above, TopUpHolder is resolved right away and handed over as an
    // instance.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(notificationSettingsProvider));
    // The password based auth use case and the session state use case below are also resolved
    // eagerly, once per view model.
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    return instance;
  }
}
