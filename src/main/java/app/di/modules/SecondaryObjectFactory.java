/*
 * Builds PinCheckViewModel objects. get resolves the local user use case for the constructor via
 * newInstance, then sets six further members through the static methods of DepositMembersInjector.
 * The members and their order match the other view model factories: resources, logout and
 * notification settings are passed as fresh Lazy wrappers and the rest are resolved per call. Each
 * get yields a new view model; the constructor and create only store the providers.
 */
package app.di.modules;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

public final class SecondaryObjectFactory implements Factory<PinCheckViewModel> {
  /**
   * Supplies the only constructor argument of PinCheckViewModel.
   */
  private final Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public SecondaryObjectFactory(
      Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static SecondaryObjectFactory create(
      Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new SecondaryObjectFactory(
        getLocalUserUseCaseProvider,
        resourcesProvider,
        logoutUseCaseProvider,
        topUpHolderProvider,
        notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider,
        observeSessionStateUseCaseProvider);
  }

  /**
   * Creates the view model without member injection, leaving the six DepositMembersInjector
   * members unset.
   */
  public static PinCheckViewModel newInstance(GetLocalUserUseCase getLocalUserUseCase) {
    return new PinCheckViewModel(getLocalUserUseCase);
  }

  @Override
  public PinCheckViewModel get() {
    // Resolved before any member is set, so if this provider throws, no DepositMembersInjector
    // call runs.
    PinCheckViewModel instance = newInstance(getLocalUserUseCaseProvider.get());
    // Resources, logout and notification settings go through DoubleCheck.lazy, which hands them over
    // unresolved. The other three are resolved with get at build time.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The logout use case Lazy lands in the member that injectNavigatorProvider sets.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // The top-up holder is resolved here and stored through injectNotifier, so its provider is
    // called once per get.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    // Password auth goes through injectResourceHelper and session state through injectPresenter,
    // both resolved at build time.
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    // A new view model is returned on every call; this factory keeps no reference to it.
    return instance;
  }
}
