/*
 * Builds a ProfileViewModel from an ObserveUserUseCase2, an UnreadCommunicationCountUseCase and an
 * ObserveKycStatusUseCase, then adds six member values through DepositMembersInjector. The
 * constructor and create merely keep the nine providers. Each get() produces a new view model and
 * calls six providers on the spot. It passes resourcesProvider, analyticsProvider and
 * imageLoaderProvider as DoubleCheck.lazy wrappers, so their values are fetched on first use.
 */
package app.myaccount.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.communication2.UnreadCommunicationCountUseCase;
import app.kyc.usecase.ObserveKycStatusUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import app.user.ObserveUserUseCase2;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ObserveUserUseCase2> serviceProvider;

  private final Provider<UnreadCommunicationCountUseCase> configProvider;

  private final Provider<ObserveKycStatusUseCase> storageProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> analyticsProvider;

  private final Provider<TopUpHolder> preferencesProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> eventsProvider;

  public MyAccountViewModel_Factory(Provider<ObserveUserUseCase2> serviceProvider,
      Provider<UnreadCommunicationCountUseCase> configProvider,
      Provider<ObserveKycStatusUseCase> storageProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> analyticsProvider,
      Provider<TopUpHolder> preferencesProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> eventsProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.eventsProvider = eventsProvider;
  }

  /**
   * Static form of the constructor; it calls none of the providers, so an unusable one only fails
   * once get() runs.
   */
  public static MyAccountViewModel_Factory create(Provider<ObserveUserUseCase2> serviceProvider,
      Provider<UnreadCommunicationCountUseCase> configProvider,
      Provider<ObserveKycStatusUseCase> storageProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> analyticsProvider,
      Provider<TopUpHolder> preferencesProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> eventsProvider) {
    return new MyAccountViewModel_Factory(serviceProvider, configProvider, storageProvider, resourcesProvider, analyticsProvider, preferencesProvider, imageLoaderProvider, sessionProvider, eventsProvider);
  }

  /**
   * Constructs with the three use cases only; an instance obtained solely this way has none of the
   * six member values that get() sets.
   */
  public static ProfileViewModel newInstance(ObserveUserUseCase2 observeUserUseCase,
      UnreadCommunicationCountUseCase unreadCommunicationCountUseCase,
      ObserveKycStatusUseCase observeKycStatusUseCase) {
    return new ProfileViewModel(observeUserUseCase, unreadCommunicationCountUseCase, observeKycStatusUseCase);
  }

  @Override
  public ProfileViewModel get(
      ) {
    // The three constructor providers are called left to right before construction; if one throws,
    // the later ones are not called and no view model exists.
    ProfileViewModel instance = newInstance(serviceProvider.get(), configProvider.get(), storageProvider.get());
    // Passing a Lazy defers resourcesProvider.get() until the view model's first read, after which
    // the same value is returned.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(analyticsProvider));
    // Eagerly resolved: the TopUpHolder is obtained now, so an exception here aborts get() with
    // the remaining four member values unset.
    DepositMembersInjector.injectNotifier(instance, preferencesProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    // This is the last step, and get() returns only after it completes, so callers of this method
    // never receive a partly injected view model.
    DepositMembersInjector.injectPresenter(instance, eventsProvider.get());
    return instance;
  }
}
