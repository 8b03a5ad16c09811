/*
 * Builds a PlaceDetailsViewModel from a single GetLocationUseCase, then sets six base members on
 * it through DepositMembersInjector. The constructor and create only hold the seven providers.
 * get() resolves the location use case, constructs the view model, and then injects members, so
 * each call returns a new instance.
 */
package app.inject.sendfragments;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import domain.usecase.place.GetLocationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class SendSelectPlaceModuleFactory implements Factory<PlaceDetailsViewModel> {
  /**
   * The sole constructor input; the other six fields serve member injection.
   */
  private final Provider<GetLocationUseCase> interactorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> networkProvider;

  private final Provider<ObserveSessionStateUseCase2> configProvider;

  /**
   * Keeps the providers as passed; none is invoked before get().
   */
  public SendSelectPlaceModuleFactory(
      Provider<GetLocationUseCase> interactorProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  public static SendSelectPlaceModuleFactory create(
      Provider<GetLocationUseCase> interactorProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> networkProvider,
      Provider<ObserveSessionStateUseCase2> configProvider) {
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
   * Builds without member injection, so the base members stay unset on instances made only here.
   */
  public static PlaceDetailsViewModel newInstance(GetLocationUseCase presenter) {
    return new PlaceDetailsViewModel(presenter);
  }

  @Override
  public PlaceDetailsViewModel get() {
    // The location use case is resolved first; if that fails, get() ends before any member is
    // injected.
    PlaceDetailsViewModel instance = newInstance(interactorProvider.get());
    // Resources, the LogoutUseCase2 and the NotificationSettings go in wrapped by DoubleCheck.lazy instead of
    // being resolved now, unlike the three members fetched with get().
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // DoubleCheck.lazy defers preferencesProvider to the first get() on the Lazy, and later calls
    // return that same value.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
    DepositMembersInjector.injectPresenter(instance, configProvider.get());
    return instance;
  }
}
