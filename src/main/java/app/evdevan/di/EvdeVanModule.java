package app.evdevan.di;

import accounts.LastUsedAccountsAdapter;
import banks.BankListAdapter;
import dagger.Module;
import dagger.Provides;

/**
 * The wallet-to-bank screens' list adapters (EvdeVanServiceModule and EvdeVanLimitsModule hand
 * them to the account details and banks list screens): a new adapter for each injected screen.
 */
@Module
public final class EvdeVanModule {
  public static final EvdeVanModule INSTANCE = new EvdeVanModule();

  private EvdeVanModule() {
  }

  @Provides
  public LastUsedAccountsAdapter provideLastUsedAccountsAdapter() {
    return new LastUsedAccountsAdapter();
  }

  @Provides
  public BankListAdapter provideBankListAdapter() {
    return new BankListAdapter();
  }
}
