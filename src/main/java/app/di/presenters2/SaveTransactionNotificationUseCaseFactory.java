/*
 * Produces SaveTransactionNotificationUseCase objects whose single dependency, the transaction
 * repository, is held as a provider until get runs.
 */
package app.di.presenters2;

import app.repository.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveTransactionNotificationUseCaseFactory implements Factory<SaveTransactionNotificationUseCase> {
  private final Provider<TransactionRepository> transactionRepository;

  public SaveTransactionNotificationUseCaseFactory(Provider<TransactionRepository> transactionRepository) {
    this.transactionRepository = transactionRepository;
  }

  public static SaveTransactionNotificationUseCaseFactory create(
      Provider<TransactionRepository> transactionRepository) {
    return new SaveTransactionNotificationUseCaseFactory(transactionRepository);
  }

  public static SaveTransactionNotificationUseCase newInstance(
      TransactionRepository transactionRepository) {
    return new SaveTransactionNotificationUseCase(transactionRepository);
  }

  @Override
  public SaveTransactionNotificationUseCase get() {
    // Returns a new use case on every call; the repository instance it receives is whatever the
    // provider hands out at that moment.
    return newInstance(transactionRepository.get());
  }
}
