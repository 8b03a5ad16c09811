/*
 * Creates a TopUpViewModel from four constructor dependencies: a local-user use case, a
 * configuration repository, a wallet-updates use case and a pending top-up setter. It then gives
 * the view model six base members through DepositMembersInjector. The constructor and create store
 * the ten providers and do not resolve them before get(). Each get() call builds a fresh view
 * model, resolves the four constructor providers in parameter order, and injects members only
 * after construction, so the constructor cannot see them.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.SetPendingTopUpUseCase;
import topup3.TopUpHolder;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<TopUpViewModel> {
  /**
   * The first four fields map by position onto the TopUpViewModel constructor. walletProvider
   * yields a GetLocalUserUseCase and mapperProvider a GetWalletUpdatesUseCase, so go by type, not
   * by field name.
   */
  private final Provider<GetLocalUserUseCase> walletProvider;

  private final Provider<ConfigurationRepository2> repositoryProvider;

  private final Provider<GetWalletUpdatesUseCase> mapperProvider;

  private final Provider<SetPendingTopUpUseCase> useCaseProvider;

  /**
   * The remaining six fields serve only member injection in get().
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> networkProvider;

  private final Provider<ObserveSessionStateUseCase2> configProvider;

  public PaymentPresenterFactory(
      Provider<GetLocalUserUseCase> walletProvider,
      Provider<ConfigurationRepository2> repositoryProvider,
      Provider<GetWalletUpdatesUseCase> mapperProvider,
      Provider<SetPendingTopUpUseCase> useCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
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
   * Same as calling the constructor. Every parameter has a distinct type, so misordered arguments
   * do not compile.
   */
  public static PaymentPresenterFactory create(
      Provider<GetLocalUserUseCase> walletProvider,
      Provider<ConfigurationRepository2> repositoryProvider,
      Provider<GetWalletUpdatesUseCase> mapperProvider,
      Provider<SetPendingTopUpUseCase> useCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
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
   * Usable on its own when the four dependencies are already at hand, but the result then lacks
   * the base members.
   */
  public static TopUpViewModel newInstance(GetLocalUserUseCase wallet,
      ConfigurationRepository2 repository, GetWalletUpdatesUseCase mapper,
      SetPendingTopUpUseCase useCase) {
    return new TopUpViewModel(wallet, repository, mapper, useCase);
  }

  @Override
  public TopUpViewModel get() {
    // Arguments evaluate left to right, so walletProvider is asked first and useCaseProvider last,
    // and a throwing provider stops the build before injection.
    TopUpViewModel instance = newInstance(walletProvider.get(), repositoryProvider.get(), mapperProvider.get(), useCaseProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are passed wrapped by DoubleCheck.lazy,
    // while the session, auth and session-state members are resolved right away.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The Lazy from DoubleCheck.lazy defers calling preferencesProvider until its first get() and
    // then keeps returning that one value.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
