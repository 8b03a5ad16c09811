/*
 * Creates a NormeDorVehicleViewModel from two constructor dependencies, a NormeDorVehicleUseCase
 * and a BusinessTripRepository, then fills six shared base members through DepositMembersInjector.
 * get() builds a new object on every call. The Resources, LogoutUseCase2 and NotificationSettings
 * providers are wrapped with DoubleCheck.lazy, which defers their lookup until the view model uses
 * them. The TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 values are
 * fetched immediately inside get().
 */
package app.businesstrip;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.BusinessTripRepository;
import app.user.ObserveSessionStateUseCase2;
import topup3.TopUpHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import normedor.domain.NormeDorVehicleUseCase;

public final class DepositFormPresenterFactory implements Factory<NormeDorVehicleViewModel> {
  private final Provider<NormeDorVehicleUseCase> presenterProvider;

  private final Provider<BusinessTripRepository> paymentProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> repositoryProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> navigatorProvider;

  private final Provider<ObserveSessionStateUseCase2> validatorProvider;

  public DepositFormPresenterFactory(Provider<NormeDorVehicleUseCase> presenterProvider,
      Provider<BusinessTripRepository> paymentProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentProvider = paymentProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * The order is constructor first, then members. Any code in the NormeDorVehicleViewModel
   * constructor therefore runs before the six injected members are set and cannot rely on them.
   */
  @Override
  public NormeDorVehicleViewModel get() {
    // presenterProvider is resolved before paymentProvider, so the use case is obtained first.
    // Both providers are called again for every view model built.
    NormeDorVehicleViewModel instance = newInstance(presenterProvider.get(), paymentProvider.get());
    // Each lazy wrapper belongs to this instance alone: its provider is invoked at most once
    // through it, however often the view model reads it.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // Eager members are resolved here, in call order, so a provider that throws aborts get() after
    // the constructor has already run. The partly filled instance is then dropped.
    DepositMembersInjector.injectNotifier(instance, repositoryProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
    DepositMembersInjector.injectPresenter(instance, validatorProvider.get());
    return instance;
  }

  public static DepositFormPresenterFactory create(
      Provider<NormeDorVehicleUseCase> presenterProvider,
      Provider<BusinessTripRepository> paymentProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> repositoryProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> navigatorProvider,
      Provider<ObserveSessionStateUseCase2> validatorProvider) {
    return new DepositFormPresenterFactory(presenterProvider, paymentProvider, resourcesProvider, configProvider, repositoryProvider, analyticsProvider, navigatorProvider, validatorProvider);
  }

  /**
   * The argument order mirrors the view model constructor.
   */
  public static NormeDorVehicleViewModel newInstance(NormeDorVehicleUseCase presenter,
      BusinessTripRepository data) {
    return new NormeDorVehicleViewModel(presenter, data);
  }
}
