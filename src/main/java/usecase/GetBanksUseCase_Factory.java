/*
 * Dagger factory for GetBanksUseCase, which takes the same BankTransferRepository type as the
 * balance and bank-transfer use cases; get() resolves it from the provider and constructs a new
 * use case on each call.
 */
package usecase;

import app.wallet.bank.BankTransferRepository;
import telranex.GetBanksUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBanksUseCase_Factory implements Factory<GetBanksUseCase> {
  private final Provider<BankTransferRepository> bankRepositoryProvider;

  public GetBanksUseCase_Factory(Provider<BankTransferRepository> bankRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  public static GetBanksUseCase_Factory create(Provider<BankTransferRepository> bankRepositoryProvider) {
    return new GetBanksUseCase_Factory(bankRepositoryProvider);
  }

  public static GetBanksUseCase newInstance(BankTransferRepository bankRepository) {
    return new GetBanksUseCase(bankRepository);
  }

  @Override
  public GetBanksUseCase get() {
    return newInstance(bankRepositoryProvider.get());
  }
}
