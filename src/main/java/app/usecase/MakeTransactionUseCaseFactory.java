/*
 * Constructs MakeTransactionUseCase from two providers, one for a TransactionRepository and one
 * for WalletDependencies. The factory keeps both and resolves neither until get is called.
 */
package app.usecase;

import app.mobilemoney.TransactionRepository;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MakeTransactionUseCaseFactory implements Factory<MakeTransactionUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;
  private final Provider<WalletDependencies> walletDependenciesProvider;

  public MakeTransactionUseCaseFactory(Provider<TransactionRepository> transactionRepositoryProvider, Provider<WalletDependencies> walletDependenciesProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.walletDependenciesProvider = walletDependenciesProvider;
  }

  public static MakeTransactionUseCaseFactory create(Provider<TransactionRepository> transactionRepositoryProvider, Provider<WalletDependencies> walletDependenciesProvider) {
    return new MakeTransactionUseCaseFactory(transactionRepositoryProvider, walletDependenciesProvider);
  }

  public static MakeTransactionUseCase newInstance(TransactionRepository transactionRepository, WalletDependencies walletDependencies) {
    return new MakeTransactionUseCase(transactionRepository, walletDependencies);
  }

  @Override
  public MakeTransactionUseCase get() {
    // Both providers are queried on every call, the repository first, so each returned use case is
    // new even when the objects behind it are shared. newInstance takes both objects directly and
    // is the only place here that calls the constructor.
    return newInstance(transactionRepositoryProvider.get(), walletDependenciesProvider.get());
  }
}
