/*
 * Supplies GetBankAccountsUseCase, whose only dependency is a TransactionRepository, from a
 * provider that is kept at construction.
 */
package app.usecase;

import app.mobilemoney.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBankAccountsUseCaseFactory implements Factory<GetBankAccountsUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public GetBankAccountsUseCaseFactory(Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static GetBankAccountsUseCaseFactory create(Provider<TransactionRepository> transactionRepositoryProvider) {
    return new GetBankAccountsUseCaseFactory(transactionRepositoryProvider);
  }

  public static GetBankAccountsUseCase newInstance(TransactionRepository transactionRepository) {
    return new GetBankAccountsUseCase(transactionRepository);
  }

  @Override
  public GetBankAccountsUseCase get() {
    // The repository is resolved at each get rather than in the constructor, and every call builds
    // a fresh use case through newInstance. newInstance also serves callers that bypass the
    // provider.
    return newInstance(transactionRepositoryProvider.get());
  }
}
