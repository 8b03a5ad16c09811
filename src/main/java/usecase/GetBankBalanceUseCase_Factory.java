/*
 * Dagger factory that builds a GetBankBalanceUseCase around a BankTransferRepository. get() pulls
 * the repository from the provider and returns a fresh use case each time, and newInstance is the
 * direct constructor path.
 */
package usecase;

import app.wallet.bank.BankTransferRepository;
import telranex.GetBankBalanceUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBankBalanceUseCase_Factory implements Factory<GetBankBalanceUseCase> {
  private final Provider<BankTransferRepository> bankRepositoryProvider;

  public GetBankBalanceUseCase_Factory(Provider<BankTransferRepository> bankRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  public static GetBankBalanceUseCase_Factory create(Provider<BankTransferRepository> bankRepositoryProvider) {
    return new GetBankBalanceUseCase_Factory(bankRepositoryProvider);
  }

  public static GetBankBalanceUseCase newInstance(BankTransferRepository bankRepository) {
    return new GetBankBalanceUseCase(bankRepository);
  }

  @Override
  public GetBankBalanceUseCase get() {
    // Whether the repository is shared between use cases depends on how the provider is bound.
    return newInstance(bankRepositoryProvider.get());
  }
}
