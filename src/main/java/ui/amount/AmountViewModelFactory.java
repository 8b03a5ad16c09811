/*
 * Dagger factory for AmountViewModel, wiring five use cases: bank accounts, wallet info, the
 * CheckSolraBexUseCase, amount limits and account info. The providers stay unresolved until get().
 * That method resolves each provider once per call and hands the values to newInstance, so every
 * call returns a separate view model.
 */
package ui.amount;

import app.usecase.CheckAmountLimitUseCase;
import app.usecase.CheckSolraBexUseCase;
import app.usecase.GetAccountInfoUseCase;
import app.usecase.GetBankAccountsUseCase;
import app.usecase.GetWalletInfoUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmountViewModelFactory implements Factory<AmountViewModel> {
  private final Provider<GetBankAccountsUseCase> getBankAccountsUseCaseProvider;
  private final Provider<GetWalletInfoUseCase> getWalletInfoUseCaseProvider;
  private final Provider<CheckSolraBexUseCase> checkSolraBexUseCaseProvider;
  private final Provider<CheckAmountLimitUseCase> checkAmountLimitUseCaseProvider;
  private final Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;

  /**
   * Only stores the providers and resolves nothing at construction, so no dependency is touched
   * until a view model is actually requested.
   */
  public AmountViewModelFactory(Provider<GetBankAccountsUseCase> getBankAccountsUseCaseProvider, Provider<GetWalletInfoUseCase> getWalletInfoUseCaseProvider, Provider<CheckSolraBexUseCase> checkSolraBexUseCaseProvider, Provider<CheckAmountLimitUseCase> checkAmountLimitUseCaseProvider, Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider) {
    this.getBankAccountsUseCaseProvider = getBankAccountsUseCaseProvider;
    this.getWalletInfoUseCaseProvider = getWalletInfoUseCaseProvider;
    this.checkSolraBexUseCaseProvider = checkSolraBexUseCaseProvider;
    this.checkAmountLimitUseCaseProvider = checkAmountLimitUseCaseProvider;
    this.getAccountInfoUseCaseProvider = getAccountInfoUseCaseProvider;
  }

  public static AmountViewModelFactory create(Provider<GetBankAccountsUseCase> getBankAccountsUseCaseProvider, Provider<GetWalletInfoUseCase> getWalletInfoUseCaseProvider, Provider<CheckSolraBexUseCase> checkSolraBexUseCaseProvider, Provider<CheckAmountLimitUseCase> checkAmountLimitUseCaseProvider, Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider) {
    return new AmountViewModelFactory(getBankAccountsUseCaseProvider, getWalletInfoUseCaseProvider, checkSolraBexUseCaseProvider, checkAmountLimitUseCaseProvider, getAccountInfoUseCaseProvider);
  }

  /**
   * Arguments pass straight through in constructor order; every parameter type is distinct, so a
   * mismatched order fails to compile rather than silently swapping values.
   */
  public static AmountViewModel newInstance(GetBankAccountsUseCase getBankAccountsUseCase, GetWalletInfoUseCase getWalletInfoUseCase, CheckSolraBexUseCase checkSolraBexUseCase, CheckAmountLimitUseCase checkAmountLimitUseCase, GetAccountInfoUseCase getAccountInfoUseCase) {
    return new AmountViewModel(getBankAccountsUseCase, getWalletInfoUseCase, checkSolraBexUseCase, checkAmountLimitUseCase, getAccountInfoUseCase);
  }

  @Override
  public AmountViewModel get() {
    // Providers are called left to right, in field order, once each per view model built.
    return newInstance(getBankAccountsUseCaseProvider.get(), getWalletInfoUseCaseProvider.get(), checkSolraBexUseCaseProvider.get(), checkAmountLimitUseCaseProvider.get(), getAccountInfoUseCaseProvider.get());
  }
}
