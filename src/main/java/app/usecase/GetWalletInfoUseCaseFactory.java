/*
 * Builds GetWalletInfoUseCase from a WalletRepository provider. create and the constructor only
 * keep the provider, while get resolves a repository and builds the use case through newInstance
 * on every call. newInstance alone suits callers that already have a repository.
 */
package app.usecase;

import app.mobilemoney.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWalletInfoUseCaseFactory implements Factory<GetWalletInfoUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public GetWalletInfoUseCaseFactory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static GetWalletInfoUseCaseFactory create(Provider<WalletRepository> walletRepositoryProvider) {
    return new GetWalletInfoUseCaseFactory(walletRepositoryProvider);
  }

  public static GetWalletInfoUseCase newInstance(WalletRepository walletRepository) {
    return new GetWalletInfoUseCase(walletRepository);
  }

  @Override
  public GetWalletInfoUseCase get() {
    return newInstance(walletRepositoryProvider.get());
  }
}
