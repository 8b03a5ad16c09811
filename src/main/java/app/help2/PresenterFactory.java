/*
 * Produces HelpViewModel objects. get() fetches a ConfigurationRepository2, a RatingRepository and
 * a GetOrderUseCase for the constructor, then passes the new instance to six
 * DepositMembersInjector setters. Three of those setters get DoubleCheck.lazy wrappers around the
 * Resources, LogoutUseCase2 and NotificationSettings providers. The finished instance is returned
 * only after every setter has run; create wires the nine providers into a factory, and newInstance
 * covers the constructor step alone.
 */
package app.help2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.order.usecase.GetOrderUseCase;

import app.repository.ConfigurationRepository2;
import app.repository.RatingRepository;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

/**
 * Of the nine providers, the first three supply constructor arguments and the remaining six supply
 * member injection, matching the two phases of get().
 */
public final class PresenterFactory implements Factory<HelpViewModel> {
  private final Provider<ConfigurationRepository2> apiClientProvider;

  private final Provider<RatingRepository> localStoreProvider;

  private final Provider<GetOrderUseCase> trackerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> formatterProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> navigationProvider;

  public PresenterFactory(
      Provider<ConfigurationRepository2> apiClientProvider,
      Provider<RatingRepository> localStoreProvider,
      Provider<GetOrderUseCase> trackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    this.apiClientProvider = apiClientProvider;
    this.localStoreProvider = localStoreProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.formatterProvider = formatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.navigationProvider = navigationProvider;
  }

  public static PresenterFactory create(
      Provider<ConfigurationRepository2> apiClientProvider,
      Provider<RatingRepository> localStoreProvider,
      Provider<GetOrderUseCase> trackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    return new PresenterFactory(
        apiClientProvider,
        localStoreProvider,
        trackerProvider,
        resourcesProvider,
        preferencesProvider,
        formatterProvider,
        imageLoaderProvider,
        sessionProvider,
        navigationProvider);
  }

  /**
   * Returns a view model without the six member values, so code calling this directly must set
   * them itself before use.
   */
  public static HelpViewModel newInstance(
      ConfigurationRepository2 apiClient,
      RatingRepository localStore,
      GetOrderUseCase tracker) {
    return new HelpViewModel(apiClient, localStore, tracker);
  }

  @Override
  public HelpViewModel get() {
    // The three providers are called left to right, following Java argument evaluation. Each call
    // to get() asks them again rather than reusing earlier results.
    HelpViewModel instance =
        newInstance(apiClientProvider.get(), localStoreProvider.get(), trackerProvider.get());
    // The lazy wrapper defers the provider call until the view model first asks for the value;
    // later reads return that same value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, formatterProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved eagerly, so any
    // exception from their providers surfaces from get() itself.
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    DepositMembersInjector.injectPresenter(instance, navigationProvider.get());
    return instance;
  }
}
