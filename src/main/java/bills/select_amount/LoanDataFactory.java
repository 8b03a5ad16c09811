/*
 * Assembles a DomesticSelectAmountViewModel from four dependencies: a billers use case, an
 * amount-options use case, WalletDependencies and a customer-reference validation use case. get()
 * resolves all four providers each time and passes them positionally, so every call yields a new
 * view model.
 */
package bills.select_amount;

import agent.GetAmountOptionsUseCase;
import agent.GetBillersUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanDataFactory implements Factory<DomesticSelectAmountViewModel> {
  private final Provider<GetBillersUseCase> apiProvider;

  private final Provider<GetAmountOptionsUseCase> presenterProvider;

  private final Provider<WalletDependencies> trackerProvider;

  private final Provider<ValidateCustomerRefUseCase> externalUseCaseProvider;

  public LoanDataFactory(Provider<GetBillersUseCase> apiProvider,
      Provider<GetAmountOptionsUseCase> presenterProvider,
      Provider<WalletDependencies> trackerProvider,
      Provider<ValidateCustomerRefUseCase> externalUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.externalUseCaseProvider = externalUseCaseProvider;
  }

  @Override
  public DomesticSelectAmountViewModel get() {
    // Providers are resolved in declaration order: billers, amount options, wallet dependencies,
    // validator; all four types differ, so an argument in the wrong slot fails to compile.
    return newInstance(apiProvider.get(), presenterProvider.get(), trackerProvider.get(), externalUseCaseProvider.get());
  }

  public static LoanDataFactory create(Provider<GetBillersUseCase> apiProvider,
      Provider<GetAmountOptionsUseCase> presenterProvider,
      Provider<WalletDependencies> trackerProvider,
      Provider<ValidateCustomerRefUseCase> externalUseCaseProvider) {
    return new LoanDataFactory(apiProvider, presenterProvider, trackerProvider, externalUseCaseProvider);
  }

  /**
   * These parameters receive resolved values, not providers, even though they carry the provider
   * field names.
   */
  public static DomesticSelectAmountViewModel newInstance(GetBillersUseCase apiProvider,
      GetAmountOptionsUseCase presenterProvider, WalletDependencies trackerProvider,
      ValidateCustomerRefUseCase externalUseCaseProvider) {
    return new DomesticSelectAmountViewModel(apiProvider, presenterProvider, trackerProvider, externalUseCaseProvider);
  }
}
