/*
 * Dagger factory that builds a BillDetailsViewModel2 from seven injected dependencies. The
 * constructor and create only store the seven providers, and nothing is resolved until get runs.
 * Each get call asks every provider for a value and passes the values, in a fixed order, to
 * newInstance. newInstance calls the view model constructor directly, so it can also be used
 * without Dagger.
 */
package app.enums;

import agent.GetAgentCommissionUseCase;
import agent.GetCashbackPercentageUseCase2;
import app.core3.AppCommunicationChannel;
import app.domain.inject.CreateBillUseCase;
import app.domain.inject.GetBillUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailsViewModel2Factory implements Factory<BillDetailsViewModel2> {
  /**
   * The provider field names do not describe the types they carry. Match each provider by its
   * generic type and by position, which is the order in which get hands values to newInstance.
   */
  private final Provider<CreateBillUseCase> presenterProvider;

  private final Provider<GetBillUseCase> routerProvider;

  private final Provider<GetCashbackPercentageUseCase2> interactorProvider;

  private final Provider<WalletDependencies> analyticsProvider;

  private final Provider<AppCommunicationChannel> resourcesProvider;

  private final Provider<GetAgentCommissionUseCase> repositoryProvider;

  private final Provider<ValidateCustomerRefUseCase> navigatorProvider;

  public BillDetailsViewModel2Factory(
      Provider<CreateBillUseCase> presenterProvider,
      Provider<GetBillUseCase> routerProvider,
      Provider<GetCashbackPercentageUseCase2> interactorProvider,
      Provider<WalletDependencies> analyticsProvider,
      Provider<AppCommunicationChannel> resourcesProvider,
      Provider<GetAgentCommissionUseCase> repositoryProvider,
      Provider<ValidateCustomerRefUseCase> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static BillDetailsViewModel2Factory create(
      Provider<CreateBillUseCase> presenterProvider,
      Provider<GetBillUseCase> routerProvider,
      Provider<GetCashbackPercentageUseCase2> interactorProvider,
      Provider<WalletDependencies> analyticsProvider,
      Provider<AppCommunicationChannel> resourcesProvider,
      Provider<GetAgentCommissionUseCase> repositoryProvider,
      Provider<ValidateCustomerRefUseCase> navigatorProvider) {
    return new BillDetailsViewModel2Factory(
        presenterProvider,
        routerProvider,
        interactorProvider,
        analyticsProvider,
        resourcesProvider,
        repositoryProvider,
        navigatorProvider);
  }

  /**
   * Callers that already hold the seven objects can build the view model here without providers.
   * The argument order must stay in step with the view model constructor.
   */
  public static BillDetailsViewModel2 newInstance(
      CreateBillUseCase presenter,
      GetBillUseCase router,
      GetCashbackPercentageUseCase2 interactor,
      WalletDependencies analytics,
      AppCommunicationChannel resources,
      GetAgentCommissionUseCase repository,
      ValidateCustomerRefUseCase navigator) {
    return new BillDetailsViewModel2(
        presenter,
        router,
        interactor,
        analytics,
        resources,
        repository,
        navigator);
  }

  @Override
  public BillDetailsViewModel2 get() {
    // The providers are queried in declaration order on every call. A provider that is not scoped
    // therefore yields a fresh object for each view model.
    return newInstance(
        presenterProvider.get(),
        routerProvider.get(),
        interactorProvider.get(),
        analyticsProvider.get(),
        resourcesProvider.get(),
        repositoryProvider.get(),
        navigatorProvider.get());
  }
}
