/*
 * Builds TransactionNotificationsUseCase from the transaction repository and the remote wallets
 * lookup, both stored as providers. Nothing is resolved when the factory is made; get fetches both
 * and forwards them through newInstance.
 */
package app.di.presenters2;

import app.repository.TransactionRepository;
import app.wallet8.GetRemoteWalletsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionNotificationsUseCaseFactory implements Factory<TransactionNotificationsUseCase> {
  private final Provider<TransactionRepository> transactionRepository;

  private final Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCase;

  public TransactionNotificationsUseCaseFactory(Provider<TransactionRepository> transactionRepository,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCase) {
    this.transactionRepository = transactionRepository;
    this.getRemoteWalletsUseCase = getRemoteWalletsUseCase;
  }

  public static TransactionNotificationsUseCaseFactory create(Provider<TransactionRepository> transactionRepository,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCase) {
    return new TransactionNotificationsUseCaseFactory(transactionRepository, getRemoteWalletsUseCase);
  }

  public static TransactionNotificationsUseCase newInstance(
      TransactionRepository transactionRepository,
      GetRemoteWalletsUseCase getRemoteWalletsUseCase) {
    // Repository first, remote wallets second, matching the constructor; this path skips the
    // providers entirely.
    return new TransactionNotificationsUseCase(transactionRepository, getRemoteWalletsUseCase);
  }

  @Override
  public TransactionNotificationsUseCase get() {
    // Queries the repository provider before the wallets provider and returns a fresh use case
    // each call.
    return newInstance(transactionRepository.get(), getRemoteWalletsUseCase.get());
  }
}
