/*
 * Constructs a TransactionListViewModel from four constructor dependencies: a wallet transactions
 * use case, wallet updates, a configuration repository and a transactions use case. It then sets
 * six base members via the static DepositMembersInjector calls. A fresh view model is returned
 * from each get(). The Resources, LogoutUseCase2 and NotificationSettings members are passed as
 * DoubleCheck lazies and resolved when first used. TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are looked up eagerly inside get().
 */
package app.transactions2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import telranex.GetTransactionsUseCase;
import app.di.presenters2.GetWalletTransactionsUseCase;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import topup3.TopUpHolder;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.GetWalletUpdatesUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsListPresenterFactory implements Factory<TransactionListViewModel> {
  private final Provider<GetWalletTransactionsUseCase> presenterProvider;

  private final Provider<GetWalletUpdatesUseCase> sessionProvider;

  private final Provider<ConfigurationRepository2> loaderProvider;

  private final Provider<GetTransactionsUseCase> adapterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> repositoryProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> navigatorProvider;

  private final Provider<ObserveSessionStateUseCase2> validatorProvider;

  /**
   * Each provider is kept as given. Nothing is resolved until get() runs, so building this factory
   * has no side effects on the dependencies.
   */
  public TransactionsListPresenterFactory(
      Provider<GetWalletTransactionsUseCase> presenterProvider,
      Provider<GetWalletUpdatesUseCase> sessionProvider,
      Provider<ConfigurationRepository2> loaderProvider,
      Provider<GetTransactionsUseCase> adapterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.loaderProvider = loaderProvider;
    this.adapterProvider = adapterProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * The view model is constructed with its four dependencies before any member injection. Its
   * constructor therefore sees none of the six base members.
   */
  @Override
  public TransactionListViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in the order presenter,
    // session, loader, adapter, each once per get(). If one throws, no view model is created.
    TransactionListViewModel instance = newInstance(presenterProvider.get(), sessionProvider.get(), loaderProvider.get(), adapterProvider.get());
    // DoubleCheck.lazy turns the provider into a once-only lookup bound to this instance. The
    // provider is not called during get(), only when the view model first reads the value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // These eager setters fetch repositoryProvider, navigatorProvider and validatorProvider in
    // that order. If one throws, the already constructed instance is discarded with the exception.
    DepositMembersInjector.injectNotifier(instance, repositoryProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
    DepositMembersInjector.injectPresenter(instance, validatorProvider.get());
    return instance;
  }

  public static TransactionsListPresenterFactory create(
      Provider<GetWalletTransactionsUseCase> presenterProvider,
      Provider<GetWalletUpdatesUseCase> sessionProvider,
      Provider<ConfigurationRepository2> loaderProvider,
      Provider<GetTransactionsUseCase> adapterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    return new TransactionsListPresenterFactory(presenterProvider, sessionProvider, loaderProvider, adapterProvider, resourcesProvider, configProvider, repositoryProvider, analyticsProvider, navigatorProvider, validatorProvider);
  }

  /**
   * The four parameter types are distinct, so a reordered call would not compile. The order here
   * matches the constructor.
   */
  public static TransactionListViewModel newInstance(GetWalletTransactionsUseCase presenter,
      GetWalletUpdatesUseCase session, ConfigurationRepository2 loader,
      GetTransactionsUseCase adapter) {
    return new TransactionListViewModel(presenter, session, loader, adapter);
  }
}
