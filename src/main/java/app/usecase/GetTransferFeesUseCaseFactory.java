/*
 * Gives Dagger a way to build GetTransferFeesUseCase. The TransactionRepository provider is stored
 * at creation and is only queried inside get.
 */
package app.usecase;

import app.mobilemoney.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTransferFeesUseCaseFactory implements Factory<GetTransferFeesUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public GetTransferFeesUseCaseFactory(Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static GetTransferFeesUseCaseFactory create(Provider<TransactionRepository> transactionRepositoryProvider) {
    return new GetTransferFeesUseCaseFactory(transactionRepositoryProvider);
  }

  public static GetTransferFeesUseCase newInstance(TransactionRepository transactionRepository) {
    return new GetTransferFeesUseCase(transactionRepository);
  }

  @Override
  public GetTransferFeesUseCase get() {
    // Each get resolves the repository anew and returns a new use case. newInstance skips the
    // provider for code that already holds a repository.
    return newInstance(transactionRepositoryProvider.get());
  }
}
