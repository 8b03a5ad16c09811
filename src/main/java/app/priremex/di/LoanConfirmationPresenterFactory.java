/*
 * Builds LoanConfirmationViewModel instances, the only type this factory produces, from five
 * providers: three creation use cases for loans, bills and a third kind, the wallet dependencies,
 * and the agent commission lookup. Providers are stored untouched by the constructor and create.
 * get resolves every provider on each call and passes the values through newInstance, which
 * forwards them in constructor order.
 */
package app.priremex.di;

import app.domain.inject.CreateBillUseCase;
import app.domain.inject.CreateGlovoUseCase;
import app.domain.inject.CreateLoanUseCase;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import agent.GetAgentCommissionUseCase;
import javax.inject.Provider;

public final class LoanConfirmationPresenterFactory implements Factory<LoanConfirmationViewModel> {
  private final Provider<CreateLoanUseCase> createLoanUseCase;

  private final Provider<CreateBillUseCase> createBillUseCase;

  private final Provider<WalletDependencies> walletDependencies;

  private final Provider<CreateGlovoUseCase> createGlovoUseCase;

  private final Provider<GetAgentCommissionUseCase> getAgentCommissionUseCase;

  public LoanConfirmationPresenterFactory(Provider<CreateLoanUseCase> createLoanUseCase,
      Provider<CreateBillUseCase> createBillUseCase, Provider<WalletDependencies> walletDependencies,
      Provider<CreateGlovoUseCase> createGlovoUseCase,
      Provider<GetAgentCommissionUseCase> getAgentCommissionUseCase) {
    this.createLoanUseCase = createLoanUseCase;
    this.createBillUseCase = createBillUseCase;
    this.walletDependencies = walletDependencies;
    this.createGlovoUseCase = createGlovoUseCase;
    this.getAgentCommissionUseCase = getAgentCommissionUseCase;
  }

  public static LoanConfirmationPresenterFactory create(
      Provider<CreateLoanUseCase> createLoanUseCase, Provider<CreateBillUseCase> createBillUseCase,
      Provider<WalletDependencies> walletDependencies,
      Provider<CreateGlovoUseCase> createGlovoUseCase,
      Provider<GetAgentCommissionUseCase> getAgentCommissionUseCase) {
    return new LoanConfirmationPresenterFactory(createLoanUseCase, createBillUseCase, walletDependencies, createGlovoUseCase, getAgentCommissionUseCase);
  }

  /**
   * Argument order must match the view model constructor: loan, bill, wallet dependencies, the
   * third creation use case, then agent commission.
   */
  public static LoanConfirmationViewModel newInstance(CreateLoanUseCase createLoanUseCase,
      CreateBillUseCase createBillUseCase, WalletDependencies walletDependencies,
      CreateGlovoUseCase createGlovoUseCase,
      GetAgentCommissionUseCase getAgentCommissionUseCase) {
    return new LoanConfirmationViewModel(createLoanUseCase, createBillUseCase, walletDependencies, createGlovoUseCase, getAgentCommissionUseCase);
  }

  @Override
  public LoanConfirmationViewModel get() {
    // A new view model per call. Whether it shares its WalletDependencies object with
    // LoanConfirmationFragment, which receives one through its own provider, depends on how that
    // provider is scoped.
    return newInstance(createLoanUseCase.get(), createBillUseCase.get(), walletDependencies.get(), createGlovoUseCase.get(), getAgentCommissionUseCase.get());
  }
}
