/*
 * Supplies CheckSolraBexUseCase objects to the Dagger graph from a TransactionRepository provider.
 * create only stores the provider, and get asks it for a repository on each call and passes that
 * repository to newInstance. A caller that already holds a repository can call newInstance
 * directly.
 */
package app.usecase;

import app.mobilemoney.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckSolraBexUseCaseFactory implements Factory<CheckSolraBexUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public CheckSolraBexUseCaseFactory(Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static CheckSolraBexUseCaseFactory create(Provider<TransactionRepository> transactionRepositoryProvider) {
    return new CheckSolraBexUseCaseFactory(transactionRepositoryProvider);
  }

  public static CheckSolraBexUseCase newInstance(TransactionRepository transactionRepository) {
    return new CheckSolraBexUseCase(transactionRepository);
  }

  @Override
  public CheckSolraBexUseCase get() {
    // Each call returns a new use case.
    return newInstance(transactionRepositoryProvider.get());
  }
}
