/*
 * Produces DismissCashbackNotificationUseCase objects around the transaction repository, which is
 * kept as a provider until get asks for it.
 */
package app.di.presenters2;

import app.repository.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DismissCashbackNotificationUseCaseFactory implements Factory<DismissCashbackNotificationUseCase> {
  private final Provider<TransactionRepository> transactionRepository;

  public DismissCashbackNotificationUseCaseFactory(Provider<TransactionRepository> transactionRepository) {
    this.transactionRepository = transactionRepository;
  }

  public static DismissCashbackNotificationUseCaseFactory create(
      Provider<TransactionRepository> transactionRepository) {
    return new DismissCashbackNotificationUseCaseFactory(transactionRepository);
  }

  public static DismissCashbackNotificationUseCase newInstance(
      TransactionRepository transactionRepository) {
    return new DismissCashbackNotificationUseCase(transactionRepository);
  }

  @Override
  public DismissCashbackNotificationUseCase get() {
    // Resolves the transaction repository on each call and returns a new use case, so callers that
    // keep the result also keep the repository it was given.
    return newInstance(transactionRepository.get());
  }
}
