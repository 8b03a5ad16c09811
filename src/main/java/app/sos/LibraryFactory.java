/*
 * Builds an SosViewModel in two stages: three providers supply its constructor arguments through
 * newInstance, then six more supply the shared base members set through DepositMembersInjector.
 * The constructor and create only store the nine providers, and get() resolves them, so each get()
 * call yields a new view model. Three of the member values are handed over as DoubleCheck.lazy
 * wrappers, which resolve their provider on first use and then return the same value; the other
 * three are resolved during get().
 */
package app.sos;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.booking2.CacheSosUseCase;

import app.di.factories.GetServiceUseCase;

import app.notification.NotificationSettings;

import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class LibraryFactory implements Factory<SosViewModel> {
  /**
   * The first three providers feed the constructor; the remaining six are used only for member
   * injection after construction.
   */
  private final Provider<CacheSosUseCase> cacheSosUseCaseProvider;

  private final Provider<GetServiceUseCase> getServiceUseCaseProvider;

  private final Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public LibraryFactory(Provider<CacheSosUseCase> cacheSosUseCaseProvider,
      Provider<GetServiceUseCase> getServiceUseCaseProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider, Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.cacheSosUseCaseProvider = cacheSosUseCaseProvider;
    this.getServiceUseCaseProvider = getServiceUseCaseProvider;
    this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static LibraryFactory create(Provider<CacheSosUseCase> cacheSosUseCaseProvider,
      Provider<GetServiceUseCase> getServiceUseCaseProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider, Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new LibraryFactory(cacheSosUseCaseProvider, getServiceUseCaseProvider, getLocalUserUseCaseProvider, resourcesProvider, logoutUseCaseProvider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCaseProvider);
  }

  /**
   * Takes only the constructor dependencies, so a view model built directly here has none of the
   * member-injected values set; get() adds them afterwards.
   */
  public static SosViewModel newInstance(CacheSosUseCase cacheSosUseCase,
      GetServiceUseCase getServiceUseCase, GetLocalUserUseCase getLocalUserUseCase) {
    return new SosViewModel(cacheSosUseCase, getServiceUseCase, getLocalUserUseCase);
  }

  @Override
  public SosViewModel get() {
    // The constructor runs before any of the injection calls below, so the view model's
    // constructor cannot use the members that are set afterwards.
    SosViewModel instance = newInstance(cacheSosUseCaseProvider.get(), getServiceUseCaseProvider.get(), getLocalUserUseCaseProvider.get());
    // Member injection of the shared base view model dependencies
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // Passed through DoubleCheck.lazy as a wrapped provider, so LogoutUseCase2 is only built if the view
    // model later resolves it.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved right
    // away, so a failure building any of them surfaces from get() itself and no instance is
    // returned.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    // The instance is returned only after all six injection calls have run.
    return instance;
  }
}
