package app.inject.sendfragments;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import domain.usecase.place.GetLocationUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a PlaceDetailsViewModel from a GetLocationUseCase and then sets the shared base members
 * after construction.
 */
public final class SendSelectPlaceModuleFactory implements e_2<PlaceDetailsViewModel> {
  private final a_2<GetLocationUseCase> interactorProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<LogoutUseCase2> preferencesProvider;

  private final a_2<TopUpHolder> sessionProvider;

  private final a_2<NotificationSettings> analyticsProvider;

  private final a_2<PasswordBasedAuthUseCase> networkProvider;

  private final a_2<ObserveSessionStateUseCase2> configProvider;

  public SendSelectPlaceModuleFactory(
      a_2<GetLocationUseCase> interactorProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  /**
   * Forwards the seven providers to the constructor in the same order.
   */
  public static SendSelectPlaceModuleFactory create(
      a_2<GetLocationUseCase> interactorProvider,
      a_2<Resources> resourcesProvider,
      a_2<LogoutUseCase2> preferencesProvider,
      a_2<TopUpHolder> sessionProvider,
      a_2<NotificationSettings> analyticsProvider,
      a_2<PasswordBasedAuthUseCase> networkProvider,
      a_2<ObserveSessionStateUseCase2> configProvider) {
    return new SendSelectPlaceModuleFactory(
        interactorProvider,
        resourcesProvider,
        preferencesProvider,
        sessionProvider,
        analyticsProvider,
        networkProvider,
        configProvider);
  }

  /**
   * Returns an instance without base member injection; only get() sets those members.
   */
  public static PlaceDetailsViewModel newInstance(GetLocationUseCase presenter) {
    return new PlaceDetailsViewModel(presenter);
  }

  @Override
  public PlaceDetailsViewModel get() {
    // The location use case is resolved before construction, and the six base members follow in a
    // fixed order.
    PlaceDetailsViewModel instance = newInstance(interactorProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings go in wrapped by d_2.a instead of
    // being resolved now, unlike the three members fetched with get().
    DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, d_2.a(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
