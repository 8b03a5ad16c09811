/*
 * Builds PersonalTransactionsViewModel objects. get() passes a WalletDependencies and a
 * GetRemoteWalletsUseCase to the constructor, then completes the instance with six
 * DepositMembersInjector calls before returning it. The Resources, LogoutUseCase2 and
 * NotificationSettings providers are wrapped by DoubleCheck.lazy and read only when the view model
 * first uses them. TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are
 * resolved during get().
 */
package app.transactions3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import app.wallet10.WalletDependencies;
import app.wallet8.GetRemoteWalletsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class TransactionsPresenterFactory implements Factory<PersonalTransactionsViewModel> {
  /**
   * The first two providers feed the constructor, in this field order; the other six feed member
   * injection.
   */
  private final Provider<WalletDependencies> configProvider;

  private final Provider<GetRemoteWalletsUseCase> userProfileProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> formatterProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> navigationProvider;

  public TransactionsPresenterFactory(
      Provider<WalletDependencies> configProvider,
      Provider<GetRemoteWalletsUseCase> userProfileProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    this.configProvider = configProvider;
    this.userProfileProvider = userProfileProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.formatterProvider = formatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.navigationProvider = navigationProvider;
  }

  public static TransactionsPresenterFactory create(
      Provider<WalletDependencies> configProvider,
      Provider<GetRemoteWalletsUseCase> userProfileProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    return new TransactionsPresenterFactory(
        configProvider,
        userProfileProvider,
        resourcesProvider,
        preferencesProvider,
        formatterProvider,
        imageLoaderProvider,
        sessionProvider,
        navigationProvider);
  }

  /**
   * Only constructor injection happens here, so a view model built this way has none of the six
   * member values.
   */
  public static PersonalTransactionsViewModel newInstance(
      WalletDependencies config, GetRemoteWalletsUseCase userProfile) {
    return new PersonalTransactionsViewModel(config, userProfile);
  }

  @Override
  public PersonalTransactionsViewModel get() {
    // configProvider is called before userProfileProvider, following Java's left-to-right argument
    // evaluation, and both are asked again on every get().
    PersonalTransactionsViewModel instance =
        newInstance(configProvider.get(), userProfileProvider.get());
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // Wrapping defers the LogoutUseCase2 lookup, so a failure in that provider appears only when
    // the view model first reads it, not in get().
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, formatterProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    DepositMembersInjector.injectPresenter(instance, navigationProvider.get());
    // Returned only after all six members are set, so this method never hands out a half-injected
    // view model.
    return instance;
  }
}
