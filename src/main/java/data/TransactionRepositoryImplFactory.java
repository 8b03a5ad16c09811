/*
 * Dagger factory for TransactionRepositoryImpl, which needs a TransactionsService, a
 * WithdrawalsService and a WalletDependencies; the factory holds one provider for each. get()
 * resolves the three in that order and passes them by position to newInstance, which builds a new
 * repository each time. create and newInstance let callers build the factory or the repository
 * without calling a constructor themselves.
 */
package data;

import app.wallet10.WalletDependencies;
import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService;
import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService;
import ts.TransactionRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionRepositoryImplFactory implements Factory<TransactionRepositoryImpl> {
  private final Provider<TransactionsService> transactionsServiceProvider;
  private final Provider<WithdrawalsService> withdrawalsServiceProvider;
  /**
   * Provider of the WalletDependencies argument, which is passed third.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public TransactionRepositoryImplFactory(Provider<TransactionsService> transactionsServiceProvider, Provider<WithdrawalsService> withdrawalsServiceProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.transactionsServiceProvider = transactionsServiceProvider;
    this.withdrawalsServiceProvider = withdrawalsServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static TransactionRepositoryImplFactory create(Provider<TransactionsService> transactionsServiceProvider, Provider<WithdrawalsService> withdrawalsServiceProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new TransactionRepositoryImplFactory(transactionsServiceProvider, withdrawalsServiceProvider, legacyBridgeManagerProvider);
  }

  public static TransactionRepositoryImpl newInstance(TransactionsService transactionsService, WithdrawalsService withdrawalsService, WalletDependencies legacyBridgeManager) {
    return new TransactionRepositoryImpl(transactionsService, withdrawalsService, legacyBridgeManager);
  }

  @Override
  public TransactionRepositoryImpl get() {
    // The arguments must follow the TransactionRepositoryImpl constructor's order. Swapping the
    // two services would not compile, because their types differ.
    return newInstance(transactionsServiceProvider.get(), withdrawalsServiceProvider.get(), legacyBridgeManagerProvider.get());
  }
}
