/*
 * Creates ConfigurationViewModel instances in two phases. get() first constructs the view model
 * with a ConfigurationRepository2 from its provider, then sets six more dependencies through the
 * static DepositMembersInjector methods before returning it. Resources, LogoutUseCase2 and
 * NotificationSettings are passed as Lazy wrappers, so their providers are not asked until the
 * view model first reads them. TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are resolved right away.
 */
package app.configuration3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class FoodDeliveringPresenterFactory implements Factory<ConfigurationViewModel> {
  /**
   * Only this provider feeds the constructor; the other six feed member injection in get().
   */
  private final Provider<ConfigurationRepository2> apiClientProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> formatterProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> navigationProvider;

  public FoodDeliveringPresenterFactory(
      Provider<ConfigurationRepository2> apiClientProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    this.apiClientProvider = apiClientProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.formatterProvider = formatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.navigationProvider = navigationProvider;
  }

  public static FoodDeliveringPresenterFactory create(
      Provider<ConfigurationRepository2> apiClientProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    return new FoodDeliveringPresenterFactory(
        apiClientProvider,
        resourcesProvider,
        preferencesProvider,
        formatterProvider,
        imageLoaderProvider,
        sessionProvider,
        navigationProvider);
  }

  /**
   * Performs constructor injection only. A view model made here has none of the six
   * DepositMembersInjector values set.
   */
  public static ConfigurationViewModel newInstance(ConfigurationRepository2 apiClient) {
    return new ConfigurationViewModel(apiClient);
  }

  @Override
  public ConfigurationViewModel get() {
    ConfigurationViewModel instance = newInstance(apiClientProvider.get());
    // Members are set only after construction finishes, so the constructor cannot use any of these
    // six values.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // Unlike the lazy wrappers around it, this value is fetched now. A failing TopUpHolder
    // provider therefore makes get() fail before the instance is returned.
    DepositMembersInjector.injectNotifier(instance, formatterProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    DepositMembersInjector.injectPresenter(instance, navigationProvider.get());
    return instance;
  }
}
