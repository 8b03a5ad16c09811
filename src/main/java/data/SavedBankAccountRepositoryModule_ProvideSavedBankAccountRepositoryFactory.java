/*
 * Dagger factory for a SavedBankAccountRepository that needs no dependencies. The factory itself
 * is one shared instance, but each get() or direct provide call builds a new
 * BankAccountsDataSource.
 */
package data;

import app.repository3.BankAccountsDataSource;
import app.wallet.bank.SavedBankAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedBankAccountRepositoryModule_ProvideSavedBankAccountRepositoryFactory implements Factory<SavedBankAccountRepository> {
  /**
   * INSTANCE is created when create() first touches this holder class. The JVM's class
   * initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final SavedBankAccountRepositoryModule_ProvideSavedBankAccountRepositoryFactory INSTANCE = new SavedBankAccountRepositoryModule_ProvideSavedBankAccountRepositoryFactory();
  }

  @Override
  public SavedBankAccountRepository get() {
    return provideSavedBankAccountRepository();
  }

  public static SavedBankAccountRepositoryModule_ProvideSavedBankAccountRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedBankAccountRepository provideSavedBankAccountRepository() {
    return Preconditions.checkNotNullFromProvides(new BankAccountsDataSource());
  }
}
