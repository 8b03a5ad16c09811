/*
 * Supplies a BankListAdapter from EvdeVanModule.INSTANCE on each get(), with
 * Preconditions.checkNotNull throwing NullPointerException if the module returns null.
 */
package app.evdevan.di;

import banks.BankListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvdeVanLimitsModule implements Factory<BankListAdapter> {
  @Override
  public BankListAdapter get() {
    return provideWalletLimits();
  }

  public static BankListAdapter provideWalletLimits() {
    return Preconditions.checkNotNull(EvdeVanModule.INSTANCE.provideBankListAdapter());
  }
}
