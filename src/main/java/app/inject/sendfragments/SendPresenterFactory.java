package app.inject.sendfragments;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.location.GpsLocationFetcher;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import domain.usecase.place.AutocompletePlacesUseCase;
import domain.usecase.place.GetFrequentPlacesUseCase;
import domain.usecase.place.GetPlaceDetailsUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a PlacesViewModel from four place and location dependencies and then applies the shared
 * base member injection.
 */
public final class SendPresenterFactory implements e_2<PlacesViewModel> {
  private final a_2<AutocompletePlacesUseCase> repositoryProvider;

  private final a_2<GetFrequentPlacesUseCase> interactorProvider;

  private final a_2<GetPlaceDetailsUseCase> mapperProvider;

  private final a_2<GpsLocationFetcher> gatewayProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> preferencesProvider;

  private final a_2<TopUpHolder> sessionProvider;

  private final a_2<NotificationSettings> analyticsProvider;

  private final a_2<PasswordBasedAuthUseCase> networkProvider;

  private final a_2<ObserveSessionStateUseCase2> configProvider;

  /**
   * The first four providers feed the constructor and the remaining six feed member injection
   * after construction.
   */
  public SendPresenterFactory(
      a_2<AutocompletePlacesUseCase> repositoryProvider,
      a_2<GetFrequentPlacesUseCase> interactorProvider,
      a_2<GetPlaceDetailsUseCase> mapperProvider,
      a_2<GpsLocationFetcher> gatewayProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.gatewayProvider = gatewayProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  /**
   * Forwards the ten providers to the constructor without changing their order.
   */
  public static SendPresenterFactory create(
      a_2<AutocompletePlacesUseCase> repositoryProvider,
      a_2<GetFrequentPlacesUseCase> interactorProvider,
      a_2<GetPlaceDetailsUseCase> mapperProvider,
      a_2<GpsLocationFetcher> gatewayProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    return new SendPresenterFactory(
        repositoryProvider,
        interactorProvider,
        mapperProvider,
        gatewayProvider,
        resourcesProvider,
        preferencesProvider,
        sessionProvider,
        analyticsProvider,
        networkProvider,
        configProvider);
  }

  /**
   * Parameter order must match the PlacesViewModel constructor; the names do not describe the
   * types, so rely on the types when changing it.
   */
  public static PlacesViewModel newInstance(
      AutocompletePlacesUseCase repository,
      GetFrequentPlacesUseCase interactor,
      GetPlaceDetailsUseCase mapper,
      GpsLocationFetcher gateway) {
    return new PlacesViewModel(repository, interactor, mapper, gateway);
  }

  @Override
  public PlacesViewModel get() {
    // All four constructor dependencies are resolved once per call, in the order listed.
    PlacesViewModel instance = newInstance(repositoryProvider.get(), interactorProvider.get(), mapperProvider.get(), gatewayProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are passed wrapped by d_2.a,
    // while the other three base members are resolved immediately with get().
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
