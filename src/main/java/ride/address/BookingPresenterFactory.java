/*
 * Creates SendOrderViewModel instances for dependency injection. get builds the view model from a
 * SendUseCase and a CancelRideUseCase, then sets six members through ViewModelMembersInjector.
 * Resources, LogoutUseCase2 and NotificationSettings go in as DoubleCheck lazies, resolved at most
 * once on first use. TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are
 * fetched immediately. Each get call gives a new instance.
 */
package ride.address;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.ViewModelMembersInjector;
import app.di.factories.CancelRideUseCase;
import app.notification.NotificationSettings;
import app.ui.factory.SendUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import topup3.TopUpHolder;

public final class BookingPresenterFactory implements Factory<SendOrderViewModel> {

  private final Provider<SendUseCase> cacheProvider;

  private final Provider<CancelRideUseCase> apiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> navigatorProvider;

  private final Provider<TopUpHolder> themeProvider;

  private final Provider<NotificationSettings> preferencesProvider;

  private final Provider<PasswordBasedAuthUseCase> settingsProvider;

  private final Provider<ObserveSessionStateUseCase2> analyticsProvider;

  public BookingPresenterFactory(Provider<SendUseCase> cacheProvider,
      Provider<CancelRideUseCase> apiProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> navigatorProvider, Provider<TopUpHolder> themeProvider,
      Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> settingsProvider,
      Provider<ObserveSessionStateUseCase2> analyticsProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.themeProvider = themeProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static BookingPresenterFactory create(Provider<SendUseCase> cacheProvider,
      Provider<CancelRideUseCase> apiProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> navigatorProvider, Provider<TopUpHolder> themeProvider,
      Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> settingsProvider,
      Provider<ObserveSessionStateUseCase2> analyticsProvider) {
    return new BookingPresenterFactory(cacheProvider, apiProvider, resourcesProvider, navigatorProvider, themeProvider, preferencesProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Takes only the two constructor dependencies. A view model made here directly gets none of the
   * six members that get injects.
   */
  public static SendOrderViewModel newInstance(SendUseCase cache, CancelRideUseCase api) {
    return new SendOrderViewModel(cache, api);
  }

  @Override
  public SendOrderViewModel get() {
    // Both constructor dependencies are fetched before any member injection, and every member is
    // set only after the constructor returns.
    SendOrderViewModel instance = newInstance(cacheProvider.get(), apiProvider.get());
    // A new lazy wrapper is made for every view model, so instances do not share a cached value
    // through it.
    ViewModelMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    ViewModelMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(navigatorProvider));
    // Called immediately, so this provider runs for every view model even if the value is never
    // used.
    ViewModelMembersInjector.injectNotifier(instance, themeProvider.get());
    ViewModelMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferencesProvider));
    ViewModelMembersInjector.injectResourceHelper(instance, settingsProvider.get());
    ViewModelMembersInjector.injectPresenter(instance, analyticsProvider.get());
    return instance;
  }
}
