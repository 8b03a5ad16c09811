/*
 * Supplies a LastUsedAccountsAdapter by asking EvdeVanModule.INSTANCE on every get() call;
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package app.evdevan.di;

import accounts.LastUsedAccountsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvdeVanServiceModule implements Factory<LastUsedAccountsAdapter> {
  @Override
  public LastUsedAccountsAdapter get() {
    return provideWalletService();
  }

  public static LastUsedAccountsAdapter provideWalletService() {
    return Preconditions.checkNotNull(EvdeVanModule.INSTANCE.provideLastUsedAccountsAdapter());
  }
}
