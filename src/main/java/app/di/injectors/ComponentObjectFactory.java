/*
 * Builds CountryCodeViewModel objects for the dependency graph. get first resolves the
 * configuration repository to call the constructor through newInstance, then sets six more members
 * through the static methods of DepositMembersInjector. Every get returns a new view model with
 * fresh Lazy wrappers, so nothing is shared between instances except what the providers themselves
 * return. create and the constructor only store the seven providers; no provider is called until
 * get.
 */
package app.di.injectors;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

public final class ComponentObjectFactory implements Factory<CountryCodeViewModel> {
  /**
   * Only provider whose value reaches the view model constructor; the other six feed member
   * injection.
   */
  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> logoutUseCaseProvider;

  private final Provider<TopUpHolder> topUpHolderProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

  public ComponentObjectFactory(
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topUpHolderProvider = topUpHolderProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
  }

  public static ComponentObjectFactory create(
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> logoutUseCaseProvider,
      Provider<TopUpHolder> topUpHolderProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
      Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
    return new ComponentObjectFactory(
        configurationRepositoryProvider,
        resourcesProvider,
        logoutUseCaseProvider,
        topUpHolderProvider,
        notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider,
        observeSessionStateUseCaseProvider);
  }

  /**
   * Calls the constructor only, so the six DepositMembersInjector members stay unset unless the
   * caller sets them.
   */
  public static CountryCodeViewModel newInstance(
      ConfigurationRepository2 configurationRepository) {
    return new CountryCodeViewModel(configurationRepository);
  }

  @Override
  public CountryCodeViewModel get() {
    // The repository is resolved first, so a failure in its provider aborts get before any member
    // is set.
    CountryCodeViewModel instance = newInstance(configurationRepositoryProvider.get());
    // Resources, logout and notification settings are passed wrapped by DoubleCheck.lazy rather than
    // resolved, so they are handed over as deferred providers. This matches the Lazy-style fields
    // in the injectors above.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    // The logout use case goes into the member set by injectNavigatorProvider.
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Top-up holder, password auth use case and session state use case are fetched now, so each
    // get calls these three providers once and fails fast if any of them throws.
    DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    // Notification settings are set through injectRequestProvider as a deferred Lazy.
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
    return instance;
  }
}
