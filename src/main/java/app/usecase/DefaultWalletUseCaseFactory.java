/*
 * Provides DefaultWalletUseCase to Dagger. The provider passed to create is kept, and get resolves
 * a WalletRepository from it when get is called, not when the factory is built. get then builds a
 * new use case through newInstance, which is also the path to use when a repository is already in
 * hand.
 */
package app.usecase;

import app.mobilemoney.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultWalletUseCaseFactory implements Factory<DefaultWalletUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public DefaultWalletUseCaseFactory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static DefaultWalletUseCaseFactory create(Provider<WalletRepository> walletRepositoryProvider) {
    return new DefaultWalletUseCaseFactory(walletRepositoryProvider);
  }

  public static DefaultWalletUseCase newInstance(WalletRepository walletRepository) {
    return new DefaultWalletUseCase(walletRepository);
  }

  @Override
  public DefaultWalletUseCase get() {
    return newInstance(walletRepositoryProvider.get());
  }
}
