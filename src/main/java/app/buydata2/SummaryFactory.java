/*
 * Produces a FoodCartViewModel: a GetFoodCartUseCase is fed to the constructor, and then the six
 * common base members are injected via the static DepositMembersInjector helpers. Nothing is
 * cached here, so get() returns a new view model each time. Resources, LogoutUseCase2 and
 * NotificationSettings arrive as DoubleCheck lazies and are looked up on first use. The remaining
 * three dependencies are pulled from their providers at construction time.
 */
package app.buydata2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import topup3.TopUpHolder;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import di.core.GetFoodCartUseCase;

import javax.inject.Provider;

public final class SummaryFactory implements Factory<FoodCartViewModel> {
  private final Provider<GetFoodCartUseCase> presenterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> repositoryProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> navigatorProvider;

  private final Provider<ObserveSessionStateUseCase2> validatorProvider;

  public SummaryFactory(Provider<GetFoodCartUseCase> presenterProvider,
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
   * The member injection runs only after the constructor returns. Any work the constructor does
   * cannot see these six members yet.
   */
  @Override
  public FoodCartViewModel get() {
    FoodCartViewModel instance = newInstance(presenterProvider.get());
    // The lazy wrapper caches whatever the provider returns on its first get(). Repeated reads by
    // the same view model therefore see one value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are obtained here, in
    // this order, on every get().
    DepositMembersInjector.injectNotifier(instance, repositoryProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
    DepositMembersInjector.injectPresenter(instance, validatorProvider.get());
    return instance;
  }

  /**
   * Providers are kept unchanged and unchecked, so errors from a null provider surface only in
   * get().
   */
  public static SummaryFactory create(Provider<GetFoodCartUseCase> presenterProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    return new SummaryFactory(presenterProvider, resourcesProvider, configProvider, repositoryProvider, analyticsProvider, navigatorProvider, validatorProvider);
  }

  public static FoodCartViewModel newInstance(GetFoodCartUseCase presenter) {
    return new FoodCartViewModel(presenter);
  }
}
