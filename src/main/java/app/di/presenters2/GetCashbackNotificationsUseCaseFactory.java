/*
 * Produces GetCashbackNotificationsUseCase objects; the transaction repository is stored as a
 * provider and resolved only when get runs.
 */
package app.di.presenters2;

import app.repository.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCashbackNotificationsUseCaseFactory implements Factory<GetCashbackNotificationsUseCase> {
  private final Provider<TransactionRepository> transactionRepository;

  public GetCashbackNotificationsUseCaseFactory(Provider<TransactionRepository> transactionRepository) {
    this.transactionRepository = transactionRepository;
  }

  public static GetCashbackNotificationsUseCaseFactory create(
      Provider<TransactionRepository> transactionRepository) {
    return new GetCashbackNotificationsUseCaseFactory(transactionRepository);
  }

  public static GetCashbackNotificationsUseCase newInstance(
      TransactionRepository transactionRepository) {
    return new GetCashbackNotificationsUseCase(transactionRepository);
  }

  @Override
  public GetCashbackNotificationsUseCase get() {
    // Each call builds a new use case from whatever the provider yields; a null provider passed to
    // create only fails here.
    return newInstance(transactionRepository.get());
  }
}
