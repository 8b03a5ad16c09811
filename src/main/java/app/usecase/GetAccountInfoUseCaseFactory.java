/*
 * Builds GetAccountInfoUseCase from a TransactionRepository for dependency injection. Building the
 * factory fetches nothing. get asks the stored provider each time and builds a new use case with
 * newInstance, so the provider decides whether two use cases share a repository.
 */
package app.usecase;

import app.mobilemoney.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAccountInfoUseCaseFactory implements Factory<GetAccountInfoUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public GetAccountInfoUseCaseFactory(Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static GetAccountInfoUseCaseFactory create(Provider<TransactionRepository> transactionRepositoryProvider) {
    return new GetAccountInfoUseCaseFactory(transactionRepositoryProvider);
  }

  public static GetAccountInfoUseCase newInstance(TransactionRepository transactionRepository) {
    return new GetAccountInfoUseCase(transactionRepository);
  }

  @Override
  public GetAccountInfoUseCase get() {
    return newInstance(transactionRepositoryProvider.get());
  }
}
