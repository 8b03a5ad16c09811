/*
 * Creates RideTutorialViewModel instances for dependency injection. get builds the view model from
 * a SetRideTypeUseCase, then sets six members through ViewModelMembersInjector. Three members
 * arrive as DoubleCheck lazies that call their provider at most once, on first use. The other
 * three are fetched during get. Each call builds a new instance.
 */
package ride.tutorial;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.ViewModelMembersInjector;
import app.di.factories.SetRideTypeUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import topup3.TopUpHolder;

public final class PresenterFactory implements Factory<RideTutorialViewModel> {

  private final Provider<SetRideTypeUseCase> viewPresenterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> navigatorProvider;

  private final Provider<TopUpHolder> themeProvider;

  private final Provider<NotificationSettings> preferencesProvider;

  private final Provider<PasswordBasedAuthUseCase> settingsProvider;

  private final Provider<ObserveSessionStateUseCase2> analyticsProvider;

  public PresenterFactory(Provider<SetRideTypeUseCase> viewPresenterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> navigatorProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> settingsProvider,
      Provider<ObserveSessionStateUseCase2> analyticsProvider) {
    this.viewPresenterProvider = viewPresenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.themeProvider = themeProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PresenterFactory create(Provider<SetRideTypeUseCase> viewPresenterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> navigatorProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> settingsProvider,
      Provider<ObserveSessionStateUseCase2> analyticsProvider) {
    return new PresenterFactory(viewPresenterProvider, resourcesProvider, navigatorProvider, themeProvider, preferencesProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Supplies only the constructor dependency; the six members are left for get to inject.
   */
  public static RideTutorialViewModel newInstance(SetRideTypeUseCase viewPresenter) {
    return new RideTutorialViewModel(viewPresenter);
  }

  @Override
  public RideTutorialViewModel get() {
    // The view model is constructed before any member is set, so its constructor cannot use them.
    RideTutorialViewModel instance = newInstance(viewPresenterProvider.get());
    // Resources, LogoutUseCase2 and NotificationSettings are wrapped lazily. A fresh wrapper per
    // instance means each view model resolves and caches its own value.
    ViewModelMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    ViewModelMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(navigatorProvider));
    // Resolved now, so the TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2
    // providers run on every get.
    ViewModelMembersInjector.injectNotifier(instance, themeProvider.get());
    ViewModelMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferencesProvider));
    ViewModelMembersInjector.injectResourceHelper(instance, settingsProvider.get());
    ViewModelMembersInjector.injectPresenter(instance, analyticsProvider.get());
    return instance;
  }
}
