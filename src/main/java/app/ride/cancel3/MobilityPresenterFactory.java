/*
 * Assembles CancelRideViewModel objects. get() passes a CancelRideUseCase from repositoryProvider
 * to the constructor, then sets six further dependencies on the result through
 * DepositMembersInjector. Resources, LogoutUseCase2 and NotificationSettings go in as Lazy
 * wrappers built with DoubleCheck.lazy, while TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are fetched at once. Each view model this factory returns goes
 * through the same six injections in the same order.
 */
package app.ride.cancel3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.di.factories.CancelRideUseCase;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class MobilityPresenterFactory implements Factory<CancelRideViewModel> {
  private final Provider<CancelRideUseCase> repositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> formatterProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> navigationProvider;

  /**
   * Providers are stored without checks. A null one fails only later, with a NullPointerException,
   * when get() reaches it.
   */
  public MobilityPresenterFactory(
      Provider<CancelRideUseCase> repositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.formatterProvider = formatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MobilityPresenterFactory create(
      Provider<CancelRideUseCase> repositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    return new MobilityPresenterFactory(
        repositoryProvider,
        resourcesProvider,
        preferencesProvider,
        formatterProvider,
        imageLoaderProvider,
        sessionProvider,
        navigationProvider);
  }

  /**
   * Constructor step alone; the returned view model still lacks the six member values that get()
   * adds.
   */
  public static CancelRideViewModel newInstance(CancelRideUseCase repository) {
    return new CancelRideViewModel(repository);
  }

  @Override
  public CancelRideViewModel get() {
    CancelRideViewModel instance = newInstance(repositoryProvider.get());
    // The wrapper holds the provider rather than a value, so Resources is looked up only when the
    // view model first reads it.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    // Eagerly resolved: the TopUpHolder is obtained during get(), before the instance is returned.
    DepositMembersInjector.injectNotifier(instance, formatterProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    DepositMembersInjector.injectPresenter(instance, navigationProvider.get());
    // All six members are set by this point, so callers never get a partly injected instance from
    // this method.
    return instance;
  }
}
