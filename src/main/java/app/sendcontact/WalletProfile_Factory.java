/*
 * Builds a SenderProfileViewModel whose only constructor argument is a GetLocalUserUseCase, then
 * passes six further values to DepositMembersInjector. The constructor and create only keep the
 * seven providers. On each get() a new view model is made. Four providers are called immediately,
 * and three reach the view model as DoubleCheck.lazy wrappers that are fetched on first use.
 */
package app.sendcontact;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class WalletProfile_Factory implements Factory<SenderProfileViewModel> {
  private final Provider<GetLocalUserUseCase> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> storageProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> preferencesProvider;

  private final Provider<ObserveSessionStateUseCase2> imageLoaderProvider;

  public WalletProfile_Factory(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> storageProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> preferencesProvider,
      Provider<ObserveSessionStateUseCase2> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static WalletProfile_Factory create(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> storageProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> preferencesProvider,
      Provider<ObserveSessionStateUseCase2> imageLoaderProvider) {
    return new WalletProfile_Factory(sessionProvider, resourcesProvider, configProvider, storageProvider, analyticsProvider, preferencesProvider, imageLoaderProvider);
  }

  /**
   * Uses the GetLocalUserUseCase alone; member values are added only by get(), so instances from
   * this method lack them.
   */
  public static SenderProfileViewModel newInstance(GetLocalUserUseCase getLocalUserUseCase) {
    return new SenderProfileViewModel(getLocalUserUseCase);
  }

  @Override
  public SenderProfileViewModel get() {
    // sessionProvider is called first, so if it fails nothing else in get() runs.
    SenderProfileViewModel instance = newInstance(sessionProvider.get());
    // Three members are lazy (Resources, LogoutUseCase2 and NotificationSettings), so those
    // providers are not called during get() at all.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // The TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 values are fetched
    // here and below, in that order, during get().
    DepositMembersInjector.injectNotifier(instance, storageProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, preferencesProvider.get());
    DepositMembersInjector.injectPresenter(instance, imageLoaderProvider.get());
    return instance;
  }
}
