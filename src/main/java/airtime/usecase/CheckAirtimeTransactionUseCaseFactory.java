/*
 * Produces CheckAirtimeTransactionUseCase instances around a WalletApi. create stores the
 * provider. get reads the provider and passes the API to newInstance, which calls the constructor.
 */
package airtime.usecase;

import app.wallet5.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CheckAirtimeTransactionUseCase on every get() from its 1 providers.
 */
public final class CheckAirtimeTransactionUseCaseFactory implements Factory<CheckAirtimeTransactionUseCase> {
  private final Provider<WalletApi> repositoryProvider;

  public CheckAirtimeTransactionUseCaseFactory(Provider<WalletApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckAirtimeTransactionUseCase get() {
    // The provider is consulted on each call, and the factory itself caches nothing, so repeated
    // calls yield distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static CheckAirtimeTransactionUseCaseFactory create(Provider<WalletApi> repositoryProvider) {
    return new CheckAirtimeTransactionUseCaseFactory(repositoryProvider);
  }

  public static CheckAirtimeTransactionUseCase newInstance(WalletApi repository) {
    return new CheckAirtimeTransactionUseCase(repository);
  }
}
