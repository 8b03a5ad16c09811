package app.inject.presenters;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import java.util.Map;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a TopUpCountryViewModel from a provider-supplied value keyed by String over
 * TopUpCountryUi, then sets the shared base members.
 */
public final class MapPresenterFactory implements e_2<TopUpCountryViewModel> {
  private final a_2<ur.e_2<Map<String, TopUpCountryUi>>> mapProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> preferencesProvider;

  private final a_2<TopUpHolder> sessionProvider;

  private final a_2<NotificationSettings> analyticsProvider;

  private final a_2<PasswordBasedAuthUseCase> networkProvider;

  private final a_2<ObserveSessionStateUseCase2> configProvider;

  public MapPresenterFactory(
      a_2<ur.e_2<Map<String, TopUpCountryUi>>> mapProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    this.mapProvider = mapProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  /**
   * Forwards the seven providers to the constructor unchanged.
   */
  public static MapPresenterFactory create(
      a_2<ur.e_2<Map<String, TopUpCountryUi>>> mapProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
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
   * Creates the view model without member injection; the base members are only set through get().
   */
  public static TopUpCountryViewModel newInstance(
      ur.e_2<Map<String, TopUpCountryUi>> map) {
    return new TopUpCountryViewModel(map);
  }

  @Override
  public TopUpCountryViewModel get() {
    // The keyed value is resolved once per created instance before member injection runs.
    TopUpCountryViewModel instance = newInstance(mapProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are wrapped by d_2.a rather than
    // resolved now, unlike the members fetched with get().
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
