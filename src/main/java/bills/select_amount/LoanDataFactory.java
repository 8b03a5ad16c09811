package bills.select_amount;

import agent.GetAmountOptionsUseCase;
import agent.GetBillersUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;

import rt.e_2;

import xt.a_2;

/**
 * Builds a new DomesticSelectAmountViewModel on every get(), resolving all four providers again
 * each time, so nothing is cached here.
 */
public final class LoanDataFactory implements e_2<DomesticSelectAmountViewModel> {
  private final a_2<GetBillersUseCase> apiProvider;

  private final a_2<GetAmountOptionsUseCase> presenterProvider;

  private final a_2<WalletDependencies> trackerProvider;

  private final a_2<ValidateCustomerRefUseCase> externalUseCaseProvider;

  public LoanDataFactory(a_2<GetBillersUseCase> apiProvider,
      a_2<GetAmountOptionsUseCase> presenterProvider,
      a_2<WalletDependencies> trackerProvider,
      a_2<ValidateCustomerRefUseCase> externalUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.externalUseCaseProvider = externalUseCaseProvider;
  }

  @Override
  public DomesticSelectAmountViewModel get() {
    return newInstance(apiProvider.get(), presenterProvider.get(), trackerProvider.get(), externalUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static LoanDataFactory create(a_2<GetBillersUseCase> apiProvider,
      a_2<GetAmountOptionsUseCase> presenterProvider,
      a_2<WalletDependencies> trackerProvider,
      a_2<ValidateCustomerRefUseCase> externalUseCaseProvider) {
    return new LoanDataFactory(apiProvider, presenterProvider, trackerProvider, externalUseCaseProvider);
  }

  /**
   * Arguments go to the constructor by position, so their order here must match its parameter
   * order: billers, amount options, wallet dependencies, then customer reference validation.
   */
  public static DomesticSelectAmountViewModel newInstance(GetBillersUseCase apiProvider,
      GetAmountOptionsUseCase presenterProvider, WalletDependencies trackerProvider,
      ValidateCustomerRefUseCase externalUseCaseProvider) {
    return new DomesticSelectAmountViewModel(apiProvider, presenterProvider, trackerProvider, externalUseCaseProvider);
  }
}
