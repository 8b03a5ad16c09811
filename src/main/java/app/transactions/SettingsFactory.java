package app.transactions;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import app.wallet8.GetHasBusinessWalletUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds BusinessWalletViewModel with one constructor dependency and then sets the shared base
 * members through DepositMembersInjector.
 */
public final class SettingsFactory implements e_2<BusinessWalletViewModel> {
  private final a_2<GetHasBusinessWalletUseCase> getHasBusinessWalletUseCaseProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> logoutUseCaseProvider;

  private final a_2<TopUpHolder> topUpHolderProvider;

  private final a_2<NotificationSettings> notificationSettingsProvider;

  private final a_2<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final a_2<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  /**
   * Apart from getHasBusinessWalletUseCaseProvider, every provider here is used only for member
   * injection, following the same pattern as the other view model factories.
   */
  public SettingsFactory(a_2<GetHasBusinessWalletUseCase> getHasBusinessWalletUseCaseProvider,
      a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider,
      a_2<TopUpHolder> topUpHolderProvider, a_2<NotificationSettings> notificationSettingsProvider,
      a_2<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      a_2<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.getHasBusinessWalletUseCaseProvider = getHasBusinessWalletUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static SettingsFactory create(a_2<GetHasBusinessWalletUseCase> getHasBusinessWalletUseCaseProvider,
      a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider,
      a_2<TopUpHolder> topUpHolderProvider, a_2<NotificationSettings> notificationSettingsProvider,
      a_2<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      a_2<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new SettingsFactory(getHasBusinessWalletUseCaseProvider, resourcesProvider, logoutUseCaseProvider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCaseProvider);
  }

  /**
   * Sets only the constructor dependency; the base members stay unset unless injection is run
   * afterwards, which only get() does.
   */
  public static BusinessWalletViewModel newInstance(
      GetHasBusinessWalletUseCase getHasBusinessWalletUseCase) {
    return new BusinessWalletViewModel(getHasBusinessWalletUseCase);
  }

  @Override
  public BusinessWalletViewModel get() {
    // A new instance on every call; nothing is cached between get() invocations.
    BusinessWalletViewModel instance = newInstance(getHasBusinessWalletUseCaseProvider.get());
    // Member injection of the shared base view model dependencies
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    // Wrapped providers defer building the dependency, while the calls below that use .get()
    // resolve theirs immediately.
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(logoutUseCaseProvider));
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(notificationSettingsProvider));
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    return instance;
  }
}
