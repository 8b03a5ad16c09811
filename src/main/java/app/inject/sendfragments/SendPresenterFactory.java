/*
 * Creates a PlacesViewModel from four constructor dependencies covering place autocomplete,
 * frequent places, place details and GPS location, then sets six base members on it through
 * DepositMembersInjector. The constructor and create keep the ten providers without calling them.
 * get() resolves the four constructor providers, builds the view model and only then injects
 * members, so every call produces a new view model whose constructor runs before any base member
 * is present.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class SendPresenterFactory implements Factory<PlacesViewModel> {
  /**
   * The first four fields feed newInstance by position: repositoryProvider gives the
   * AutocompletePlacesUseCase and gatewayProvider the GpsLocationFetcher.
   */
  private final Provider<AutocompletePlacesUseCase> repositoryProvider;

  private final Provider<GetFrequentPlacesUseCase> interactorProvider;

  private final Provider<GetPlaceDetailsUseCase> mapperProvider;

  private final Provider<GpsLocationFetcher> gatewayProvider;

  /**
   * From here on, the fields are used only for member injection after construction.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> networkProvider;

  private final Provider<ObserveSessionStateUseCase2> configProvider;

  public SendPresenterFactory(
      Provider<AutocompletePlacesUseCase> repositoryProvider,
      Provider<GetFrequentPlacesUseCase> interactorProvider,
      Provider<GetPlaceDetailsUseCase> mapperProvider,
      Provider<GpsLocationFetcher> gatewayProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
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
   * Equivalent to the constructor. Because every parameter type is distinct, swapped arguments are
   * a compile error.
   */
  public static SendPresenterFactory create(
      Provider<AutocompletePlacesUseCase> repositoryProvider,
      Provider<GetFrequentPlacesUseCase> interactorProvider,
      Provider<GetPlaceDetailsUseCase> mapperProvider,
      Provider<GpsLocationFetcher> gatewayProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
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
   * Constructs without member injection, so callers using this directly must set the base members
   * themselves.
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
    // The arguments are evaluated left to right, so the autocomplete provider is called first and
    // the GPS fetcher provider last.
    PlacesViewModel instance = newInstance(repositoryProvider.get(), interactorProvider.get(), mapperProvider.get(), gatewayProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings are passed wrapped by DoubleCheck.lazy,
    // while the other three base members are resolved immediately with get().
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The Lazy made here calls preferencesProvider on first use only and returns that stored value
    // on later uses.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
