/*
 * Builds a SosViewModel from a CreateSosUseCase given to its constructor, then sets the six base
 * members by calling the static DepositMembersInjector helpers. This class caches nothing, so each
 * get() makes a separate view model. The Resources, LogoutUseCase2 and NotificationSettings
 * providers are deferred behind DoubleCheck.lazy. The TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 providers are called right away.
 */
package app.profile;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.booking2.CreateSosUseCase;
import app.notification.NotificationSettings;
import topup3.TopUpHolder;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<SosViewModel> {
  private final Provider<CreateSosUseCase> presenterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> repositoryProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> navigatorProvider;

  private final Provider<ObserveSessionStateUseCase2> validatorProvider;

  public ProfilePresenterFactory(Provider<CreateSosUseCase> presenterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Constructor injection precedes member injection, so the SosViewModel constructor runs before
   * any of the six members below are assigned.
   */
  @Override
  public SosViewModel get() {
    SosViewModel instance = newInstance(presenterProvider.get());
    // The lazy wrapper calls its provider at most once, on first access, and hands the same value
    // back afterwards for this view model only.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // These three eager lookups run in call order on every get(). An exception from any of them
    // abandons the instance already constructed.
    DepositMembersInjector.injectNotifier(instance, repositoryProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
    DepositMembersInjector.injectPresenter(instance, validatorProvider.get());
    return instance;
  }

  /**
   * Providers are stored without checks, so a null one causes a failure only once get() uses it.
   */
  public static ProfilePresenterFactory create(Provider<CreateSosUseCase> presenterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    return new ProfilePresenterFactory(presenterProvider, resourcesProvider, configProvider, repositoryProvider, analyticsProvider, navigatorProvider, validatorProvider);
  }

  public static SosViewModel newInstance(CreateSosUseCase presenter) {
    return new SosViewModel(presenter);
  }
}
