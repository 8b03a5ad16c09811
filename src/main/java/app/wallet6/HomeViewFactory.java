/*
 * Builds a WalletViewModel from twelve providers. get() resolves six of them for the constructor
 * through newInstance, then uses the other six to set the shared base members through
 * DepositMembersInjector. The constructor and create only store the providers, so no dependency is
 * built when the factory is made, and every get() call constructs a new view model. Three member
 * values are wrapped with DoubleCheck.lazy and built on first use; the rest, including all six
 * constructor arguments, are resolved before get() returns.
 */
package app.wallet6;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.di.providers3.ShareMoneyTransferUseCase;

import app.notification.NotificationSettings;

import app.params.ShareMoneyUseCase;
import app.params.ShareWalletPayment;

import app.repository.ConfigurationRepository2;

import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import app.wallet8.GetRemoteWalletsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class HomeViewFactory implements Factory<WalletViewModel> {
  /**
   * The fields from here through getRemoteWalletsUseCaseProvider feed the constructor, in the same
   * order as newInstance's parameters; the remaining six serve member injection.
   */
  private final Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider;

  private final Provider<ShareMoneyTransferUseCase> shareMoneyTransferUseCaseProvider;

  private final Provider<ShareMoneyUseCase> shareMoneyUseCaseProvider;

  private final Provider<ShareWalletPayment> shareWalletPaymentProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  /**
   * The parameters list the constructor arguments first and the member-injection providers after
   * them. create uses the same order, so reordering one signature means reordering the other and
   * every caller.
   */
  public HomeViewFactory(Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<ShareMoneyTransferUseCase> shareMoneyTransferUseCaseProvider, Provider<ShareMoneyUseCase> shareMoneyUseCaseProvider,
      Provider<ShareWalletPayment> shareWalletPaymentProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider, Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
    this.shareMoneyTransferUseCaseProvider = shareMoneyTransferUseCaseProvider;
    this.shareMoneyUseCaseProvider = shareMoneyUseCaseProvider;
    this.shareWalletPaymentProvider = shareWalletPaymentProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.getRemoteWalletsUseCaseProvider = getRemoteWalletsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static HomeViewFactory create(Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<ShareMoneyTransferUseCase> shareMoneyTransferUseCaseProvider, Provider<ShareMoneyUseCase> shareMoneyUseCaseProvider,
      Provider<ShareWalletPayment> shareWalletPaymentProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider, Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new HomeViewFactory(getLocalUserUseCaseProvider, shareMoneyTransferUseCaseProvider, shareMoneyUseCaseProvider, shareWalletPaymentProvider, configurationRepositoryProvider, getRemoteWalletsUseCaseProvider, resourcesProvider, logoutUseCaseProvider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCaseProvider);
  }

  /**
   * Calls the WalletViewModel constructor with resolved values only, so an instance built this way
   * lacks the injected base members.
   */
  public static WalletViewModel newInstance(GetLocalUserUseCase getLocalUserUseCase,
      ShareMoneyTransferUseCase shareMoneyTransferUseCase,
      ShareMoneyUseCase shareMoneyUseCase, ShareWalletPayment shareWalletPayment,
      ConfigurationRepository2 configurationRepository, GetRemoteWalletsUseCase getRemoteWalletsUseCase) {
    return new WalletViewModel(getLocalUserUseCase, shareMoneyTransferUseCase, shareMoneyUseCase, shareWalletPayment, configurationRepository, getRemoteWalletsUseCase);
  }

  @Override
  public WalletViewModel get() {
    // Arguments are evaluated left to right, so the local user use case is resolved first and the
    // remote wallets use case last. If any provider throws, the later ones are never asked and no
    // view model is created.
    WalletViewModel instance = newInstance(getLocalUserUseCaseProvider.get(), shareMoneyTransferUseCaseProvider.get(), shareMoneyUseCaseProvider.get(), shareWalletPaymentProvider.get(), configurationRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get());
    // Member injection of the shared base view model dependencies
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // Resources, LogoutUseCase2 and NotificationSettings are passed as providers wrapped by DoubleCheck.lazy
    // rather than as resolved values, so they are not built during get().
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Resolved right away, unlike the lazy-wrapped values around it, so TopUpHolder exists before
    // get() returns.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are likewise resolved here rather
    // than wrapped.
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    // The instance is returned only once all six members are set.
    return instance;
  }
}
