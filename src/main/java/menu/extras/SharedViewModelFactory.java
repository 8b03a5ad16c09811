/*
 * Builds ExtrasViewModel instances for dependency injection. get creates the view model from a
 * MenuExtrasFetcher, then sets six more members through DepositMembersInjector. Three of these
 * members are wrapped with DoubleCheck.lazy, so their providers are consulted only when the view
 * model first asks. The other three are fetched at once. Every get call yields a new view model
 * with fresh lazy wrappers.
 */
package menu.extras;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import food.MenuExtrasFetcher;

import javax.inject.Provider;

import topup3.TopUpHolder;

public final class SharedViewModelFactory implements Factory<ExtrasViewModel> {

  private final Provider<MenuExtrasFetcher> dataSourceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> repositoryProvider;

  private final Provider<TopUpHolder> themeProvider;

  private final Provider<NotificationSettings> preferencesProvider;

  private final Provider<PasswordBasedAuthUseCase> settingsProvider;

  private final Provider<ObserveSessionStateUseCase2> analyticsProvider;

  public SharedViewModelFactory(Provider<MenuExtrasFetcher> dataSourceProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> repositoryProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> settingsProvider,
      Provider<ObserveSessionStateUseCase2> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.themeProvider = themeProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SharedViewModelFactory create(Provider<MenuExtrasFetcher> dataSourceProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> repositoryProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> settingsProvider,
      Provider<ObserveSessionStateUseCase2> analyticsProvider) {
    return new SharedViewModelFactory(dataSourceProvider, resourcesProvider, repositoryProvider, themeProvider, preferencesProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Static, so this construction step can be used without a factory instance. Only the fetcher is
   * a constructor argument.
   */
  public static ExtrasViewModel provideHelper(MenuExtrasFetcher repository) {
    return new ExtrasViewModel(repository);
  }

  @Override
  public ExtrasViewModel get() {
    // Members are injected after construction, so the ExtrasViewModel constructor cannot rely on
    // any of them being set.
    ExtrasViewModel instance = provideHelper(dataSourceProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on first use, and then
    // keeps returning that value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(repositoryProvider));
    // Fetched eagerly: the provider runs now even if the value is never used.
    DepositMembersInjector.injectNotifier(instance, themeProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectResourceHelper(instance, settingsProvider.get());
    DepositMembersInjector.injectPresenter(instance, analyticsProvider.get());
    return instance;
  }
}
