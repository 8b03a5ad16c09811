/*
 * Builds a PinLockViewModel: a GetLocalUserUseCase is passed to its constructor, and six base
 * dependencies are then set on the new object through the static DepositMembersInjector methods.
 * Each get() call creates a fresh view model, and this class keeps no instance of its own.
 * Resources, LogoutUseCase2 and NotificationSettings are handed over as DoubleCheck lazies, so
 * their providers run only when the view model first asks for them. TopUpHolder,
 * PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved eagerly during get().
 */
package app.auth3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import topup3.TopUpHolder;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryPresenterFactory implements Factory<PinLockViewModel> {
  private final Provider<GetLocalUserUseCase> presenterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> repositoryProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> navigatorProvider;

  private final Provider<ObserveSessionStateUseCase2> validatorProvider;

  public SummaryPresenterFactory(Provider<GetLocalUserUseCase> presenterProvider,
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
   * Constructor injection has to run first because the member setters need an existing instance.
   * The setters then run in a fixed order, so on every call the eager providers are queried as
   * repositoryProvider, navigatorProvider, validatorProvider.
   */
  @Override
  public PinLockViewModel get() {
    PinLockViewModel instance = newInstance(presenterProvider.get());
    // DoubleCheck.lazy wraps the provider so the value is fetched once, on first use, and then
    // reused by this one view model. The next get() builds a new wrapper, so a later view model
    // triggers its own fetch.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    DepositMembersInjector.injectNotifier(instance, repositoryProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
    DepositMembersInjector.injectPresenter(instance, validatorProvider.get());
    return instance;
  }

  /**
   * Providers are stored exactly as given, with no checks, so a null provider fails only when
   * get() first calls it.
   */
  public static SummaryPresenterFactory create(Provider<GetLocalUserUseCase> presenterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    return new SummaryPresenterFactory(presenterProvider, resourcesProvider, configProvider, repositoryProvider, analyticsProvider, navigatorProvider, validatorProvider);
  }

  public static PinLockViewModel newInstance(GetLocalUserUseCase presenter) {
    return new PinLockViewModel(presenter);
  }
}
