package app.inject.presenters;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.GetWalletUpdatesUseCase;

import rt.d_2;
import rt.e_2;

import topup3.SetPendingTopUpUseCase;
import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a TopUpViewModel from user, configuration, wallet update and pending top-up dependencies,
 * then applies the shared base member injection.
 */
public final class PaymentPresenterFactory implements e_2<TopUpViewModel> {
  private final a_2<GetLocalUserUseCase> walletProvider;

  private final a_2<ConfigurationRepository2> repositoryProvider;

  private final a_2<GetWalletUpdatesUseCase> mapperProvider;

  private final a_2<SetPendingTopUpUseCase> useCaseProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> preferencesProvider;

  private final a_2<TopUpHolder> sessionProvider;

  private final a_2<NotificationSettings> analyticsProvider;

  private final a_2<PasswordBasedAuthUseCase> networkProvider;

  private final a_2<ObserveSessionStateUseCase2> configProvider;

  /**
   * The first four providers feed the constructor, and the last six are used for member injection
   * after it.
   */
  public PaymentPresenterFactory(
      a_2<GetLocalUserUseCase> walletProvider,
      a_2<ConfigurationRepository2> repositoryProvider,
      a_2<GetWalletUpdatesUseCase> mapperProvider,
      a_2<SetPendingTopUpUseCase> useCaseProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    this.walletProvider = walletProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  /**
   * Forwards the ten providers to the constructor in the same order.
   */
  public static PaymentPresenterFactory create(
      a_2<GetLocalUserUseCase> walletProvider,
      a_2<ConfigurationRepository2> repositoryProvider,
      a_2<GetWalletUpdatesUseCase> mapperProvider,
      a_2<SetPendingTopUpUseCase> useCaseProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    return new PaymentPresenterFactory(
        walletProvider,
        repositoryProvider,
        mapperProvider,
        useCaseProvider,
        resourcesProvider,
        preferencesProvider,
        sessionProvider,
        analyticsProvider,
        networkProvider,
        configProvider);
  }

  /**
   * Argument order must match the TopUpViewModel constructor; the parameter names do not match
   * their types, so edit by type.
   */
  public static TopUpViewModel newInstance(GetLocalUserUseCase wallet,
      ConfigurationRepository2 repository, GetWalletUpdatesUseCase mapper,
      SetPendingTopUpUseCase useCase) {
    return new TopUpViewModel(wallet, repository, mapper, useCase);
  }

  @Override
  public TopUpViewModel get() {
    // The four constructor dependencies are resolved once per call, in the order listed, before
    // any base member is set.
    TopUpViewModel instance = newInstance(walletProvider.get(), repositoryProvider.get(), mapperProvider.get(), useCaseProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are passed wrapped by d_2.a,
    // while the session, auth and session-state members are resolved right away.
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
