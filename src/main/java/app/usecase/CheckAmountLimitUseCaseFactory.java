/*
 * Dagger factory for CheckAmountLimitUseCase: it keeps a wallet repository provider and, on each
 * get(), takes a repository from it and builds a new use case through newInstance.
 */
package app.usecase;

import app.mobilemoney.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckAmountLimitUseCaseFactory implements Factory<CheckAmountLimitUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public CheckAmountLimitUseCaseFactory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static CheckAmountLimitUseCaseFactory create(Provider<WalletRepository> walletRepositoryProvider) {
    return new CheckAmountLimitUseCaseFactory(walletRepositoryProvider);
  }

  /**
   * Lets callers that already hold a WalletRepository build the use case without a provider.
   */
  public static CheckAmountLimitUseCase newInstance(WalletRepository walletRepository) {
    return new CheckAmountLimitUseCase(walletRepository);
  }

  @Override
  public CheckAmountLimitUseCase get() {
    return newInstance(walletRepositoryProvider.get());
  }
}
