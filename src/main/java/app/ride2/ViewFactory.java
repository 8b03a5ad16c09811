/*
 * Builds a PairRideViewModel by constructing it with a RideRequestUseCase and then injecting six
 * members through DepositMembersInjector, in the same order as the business wallet factory. The
 * seven providers are only stored by the constructor and create(). In get(), the Resources,
 * LogoutUseCase2 and NotificationSettings providers are wrapped lazily. The TopUpHolder,
 * PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 values are resolved immediately.
 */
package app.ride2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.RideRequestUseCase;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import topup3.TopUpHolder;

public final class ViewFactory implements Factory<PairRideViewModel> {
  private final Provider<RideRequestUseCase> viewProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> iconProvider;

  private final Provider<TopUpHolder> themeProvider;

  private final Provider<NotificationSettings> localeProvider;

  private final Provider<PasswordBasedAuthUseCase> fontProvider;

  private final Provider<ObserveSessionStateUseCase2> settingsProvider;

  public ViewFactory(Provider<RideRequestUseCase> viewProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> iconProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> localeProvider,
      Provider<PasswordBasedAuthUseCase> fontProvider,
      Provider<ObserveSessionStateUseCase2> settingsProvider) {
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.iconProvider = iconProvider;
    this.themeProvider = themeProvider;
    this.localeProvider = localeProvider;
    this.fontProvider = fontProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ViewFactory create(Provider<RideRequestUseCase> viewProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> iconProvider,
      Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> localeProvider,
      Provider<PasswordBasedAuthUseCase> fontProvider,
      Provider<ObserveSessionStateUseCase2> settingsProvider) {
    return new ViewFactory(viewProvider, resourcesProvider, iconProvider, themeProvider, localeProvider, fontProvider, settingsProvider);
  }

  public static PairRideViewModel newInstance(RideRequestUseCase view) {
    return new PairRideViewModel(view);
  }

  @Override
  public PairRideViewModel get() {
    // The constructor dependency is resolved first, so a provider failure here stops get() before
    // any member injection is attempted.
    PairRideViewModel instance = newInstance(viewProvider.get());
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(iconProvider));
    // This is fetched eagerly, unlike the lazy injections around it, so a failing TopUpHolder
    // provider makes get() throw and the half-built instance is dropped.
    DepositMembersInjector.injectNotifier(instance, themeProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(localeProvider));
    DepositMembersInjector.injectResourceHelper(instance, fontProvider.get());
    DepositMembersInjector.injectPresenter(instance, settingsProvider.get());
    // The returned view model is a new object on each call, carrying its own lazy wrappers.
    return instance;
  }
}
