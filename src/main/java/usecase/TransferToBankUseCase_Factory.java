/*
 * Dagger factory that builds a TransferToBankUseCase from two providers: the bank transfer
 * repository and the wallet dependencies, held as legacyBridgeManagerProvider. Each get() resolves
 * both providers and constructs a separate use case. create() and newInstance are the static entry
 * points, and newInstance bypasses the providers entirely.
 */
package usecase;

import app.wallet.bank.BankTransferRepository;
import app.wallet10.WalletDependencies;
import telranex.TransferToBankUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferToBankUseCase_Factory implements Factory<TransferToBankUseCase> {
  private final Provider<BankTransferRepository> bankRepositoryProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public TransferToBankUseCase_Factory(Provider<BankTransferRepository> bankRepositoryProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static TransferToBankUseCase_Factory create(Provider<BankTransferRepository> bankRepositoryProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new TransferToBankUseCase_Factory(bankRepositoryProvider, legacyBridgeManagerProvider);
  }

  public static TransferToBankUseCase newInstance(BankTransferRepository bankRepository, WalletDependencies legacyBridgeManager) {
    return new TransferToBankUseCase(bankRepository, legacyBridgeManager);
  }

  @Override
  public TransferToBankUseCase get() {
    // Providers are read in argument order, repository first, once each per call; whether two use
    // cases share dependencies depends on the bindings.
    return newInstance(bankRepositoryProvider.get(), legacyBridgeManagerProvider.get());
  }
}
