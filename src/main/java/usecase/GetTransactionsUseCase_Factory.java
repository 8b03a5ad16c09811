/*
 * Dagger factory for GetTransactionsUseCase. The repository it wraps is a BankDetailsRepository,
 * held under the name transactionsRepositoryProvider; get() resolves it and passes it to a new use
 * case on every call, and newInstance builds one from an existing repository.
 */
package usecase;

import app.wallet.bank.BankDetailsRepository;
import telranex.GetTransactionsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTransactionsUseCase_Factory implements Factory<GetTransactionsUseCase> {
  private final Provider<BankDetailsRepository> transactionsRepositoryProvider;

  public GetTransactionsUseCase_Factory(Provider<BankDetailsRepository> transactionsRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  public static GetTransactionsUseCase_Factory create(Provider<BankDetailsRepository> transactionsRepositoryProvider) {
    return new GetTransactionsUseCase_Factory(transactionsRepositoryProvider);
  }

  public static GetTransactionsUseCase newInstance(BankDetailsRepository transactionsRepository) {
    return new GetTransactionsUseCase(transactionsRepository);
  }

  @Override
  public GetTransactionsUseCase get() {
    // Builds a new use case on each call and holds nothing between calls.
    return newInstance(transactionsRepositoryProvider.get());
  }
}
