/*
 * Builds a BusinessWalletViewModel in two stages. get() first resolves one use case for the
 * constructor through newInstance, then sets six base members on the new instance through
 * DepositMembersInjector before returning it. The constructor and create only store the seven
 * providers, so nothing is built until get() runs, and each get() call produces a new view model.
 * Resources, LogoutUseCase2 and NotificationSettings are passed as DoubleCheck.lazy wrappers that
 * build their value on first use and then reuse it; the other three member values are resolved
 * during get().
 */
package app.transactions;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import app.wallet8.GetHasBusinessWalletUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<BusinessWalletViewModel> {
  /**
   * Only this provider feeds the view model constructor; the six below serve member injection.
   */
  private final Provider<GetHasBusinessWalletUseCase> getHasBusinessWalletUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public SettingsFactory(Provider<GetHasBusinessWalletUseCase> getHasBusinessWalletUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider, Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.getHasBusinessWalletUseCaseProvider = getHasBusinessWalletUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static SettingsFactory create(Provider<GetHasBusinessWalletUseCase> getHasBusinessWalletUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider, Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new SettingsFactory(getHasBusinessWalletUseCaseProvider, resourcesProvider, logoutUseCaseProvider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCaseProvider);
  }

  /**
   * Builds the view model without any of the member-injected values, which only get() applies.
   */
  public static BusinessWalletViewModel newInstance(
      GetHasBusinessWalletUseCase getHasBusinessWalletUseCase) {
    return new BusinessWalletViewModel(getHasBusinessWalletUseCase);
  }

  @Override
  public BusinessWalletViewModel get() {
    // Construction must come first because every injection call needs the instance; the members
    // are set after the constructor returns, so the constructor cannot read them.
    BusinessWalletViewModel instance = newInstance(getHasBusinessWalletUseCaseProvider.get());
    // Member injection of the shared base view model dependencies
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Resolved right away, so TopUpHolder is obtained during get(), and if that throws no instance
    // is returned.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    return instance;
  }
}
