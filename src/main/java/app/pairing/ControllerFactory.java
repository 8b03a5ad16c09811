/*
 * Creates PairingViewModel instances for dependency injection in two stages: get() builds the view
 * model from a RideRepositories value through newInstance, then passes the new object to
 * DepositMembersInjector for six more members. The constructor only stores the seven providers,
 * and none is resolved until get() runs. Three members receive Dagger Lazy wrappers, so their
 * objects are fetched only when the view model first uses them. The other three are resolved
 * immediately.
 */
package app.pairing;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.RideRepositories;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<PairingViewModel> {
  private final Provider<RideRepositories> networkProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> storageProvider;

  private final Provider<TopUpHolder> analyticsProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> configProvider;

  private final Provider<ObserveSessionStateUseCase2> walletProvider;

  public ControllerFactory(
      Provider<RideRepositories> networkProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> storageProvider,
      Provider<TopUpHolder> analyticsProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> configProvider,
      Provider<ObserveSessionStateUseCase2> walletProvider) {
    this.networkProvider = networkProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.configProvider = configProvider;
    this.walletProvider = walletProvider;
  }

  public static ControllerFactory create(
      Provider<RideRepositories> networkProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> storageProvider,
      Provider<TopUpHolder> analyticsProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> configProvider,
      Provider<ObserveSessionStateUseCase2> walletProvider) {
    return new ControllerFactory(
        networkProvider,
        resourcesProvider,
        storageProvider,
        analyticsProvider,
        imageLoaderProvider,
        configProvider,
        walletProvider);
  }

  /**
   * Only the constructor argument is supplied here; a view model made this way has none of the
   * injected members until DepositMembersInjector sets them.
   */
  public static PairingViewModel newInstance(RideRepositories network) {
    return new PairingViewModel(network);
  }

  @Override
  public PairingViewModel get() {
    // The view model must exist before member injection can run, so construction comes first; each
    // get() returns a new instance.
    PairingViewModel instance = newInstance(networkProvider.get());
    // DoubleCheck.lazy defers the provider call until first use and then reuses that single
    // result, separately for each view model built here.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(storageProvider));
    DepositMembersInjector.injectNotifier(instance, analyticsProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    DepositMembersInjector.injectResourceHelper(instance, configProvider.get());
    DepositMembersInjector.injectPresenter(instance, walletProvider.get());
    return instance;
  }
}
