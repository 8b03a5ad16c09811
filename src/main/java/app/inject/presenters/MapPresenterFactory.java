/*
 * Builds a TopUpCountryViewModel around a CountryResolutionManager whose values are maps from
 * String keys to TopUpCountryUi, then sets six base members on it through DepositMembersInjector.
 * The constructor and create only keep the seven providers. get() resolves the manager first,
 * constructs the view model, then applies member injection, producing a new view model on each
 * call.
 */
package app.inject.presenters;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import country.CountryResolutionManager;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<TopUpCountryViewModel> {
  /**
   * The only constructor dependency. Its full generic type, Map<String, TopUpCountryUi> included,
   * is part of the binding key, so the graph must bind exactly this type.
   */
  private final Provider<CountryResolutionManager<Map<String, TopUpCountryUi>>> mapProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> networkProvider;

  private final Provider<ObserveSessionStateUseCase2> configProvider;

  /**
   * Stores all seven providers untouched; none of them is called until get().
   */
  public MapPresenterFactory(
      Provider<CountryResolutionManager<Map<String, TopUpCountryUi>>> mapProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
    this.mapProvider = mapProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  public static MapPresenterFactory create(
      Provider<CountryResolutionManager<Map<String, TopUpCountryUi>>> mapProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
    return new MapPresenterFactory(
        mapProvider,
        resourcesProvider,
        preferencesProvider,
        sessionProvider,
        analyticsProvider,
        networkProvider,
        configProvider);
  }

  /**
   * Makes the view model without the base members, which only get() adds.
   */
  public static TopUpCountryViewModel newInstance(
      CountryResolutionManager<Map<String, TopUpCountryUi>> map) {
    return new TopUpCountryViewModel(map);
  }

  @Override
  public TopUpCountryViewModel get() {
    // The manager is resolved before any base member, so a failure there ends get() before
    // anything is injected.
    TopUpCountryViewModel instance = newInstance(mapProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are wrapped by DoubleCheck.lazy rather than
    // resolved now, unlike the members fetched with get().
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // sessionProvider, networkProvider and configProvider are each called once per get() call,
    // unlike the lazily wrapped three.
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
