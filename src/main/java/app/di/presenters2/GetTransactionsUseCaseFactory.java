/*
 * Builds GetTransactionsUseCase from the local user lookup and the transaction repository, storing
 * both as providers and resolving them only when get is called.
 */
package app.di.presenters2;

import app.repository.TransactionRepository;
import app.user.GetLocalUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTransactionsUseCaseFactory implements Factory<GetTransactionsUseCase> {
  private final Provider<GetLocalUserUseCase> getLocalUserUseCase;

  private final Provider<TransactionRepository> transactionRepository;

  public GetTransactionsUseCaseFactory(Provider<GetLocalUserUseCase> getLocalUserUseCase,
      Provider<TransactionRepository> transactionRepository) {
    this.getLocalUserUseCase = getLocalUserUseCase;
    this.transactionRepository = transactionRepository;
  }

  public static GetTransactionsUseCaseFactory create(Provider<GetLocalUserUseCase> getLocalUserUseCase,
      Provider<TransactionRepository> transactionRepository) {
    return new GetTransactionsUseCaseFactory(getLocalUserUseCase, transactionRepository);
  }

  public static GetTransactionsUseCase newInstance(GetLocalUserUseCase getLocalUserUseCase,
      TransactionRepository transactionRepository) {
    // Keeps the constructor's order, with the user lookup first and the repository second, which
    // is the reverse of several sibling factories that put the repository first.
    return new GetTransactionsUseCase(getLocalUserUseCase, transactionRepository);
  }

  @Override
  public GetTransactionsUseCase get() {
    // A new use case per call; the user lookup provider is queried before the repository provider.
    return newInstance(getLocalUserUseCase.get(), transactionRepository.get());
  }
}
