/*
 * Dagger factory for NukeUseCase2: get() takes a WalletApi and a BalanceApi from the two providers
 * and passes them, in that order, to the constructor through newPair.
 */
package app.airtime.usecase;

import app.wallet5.BalanceApi;
import app.wallet5.WalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairProvider implements Factory<NukeUseCase2> {
  private final Provider<WalletApi> first;

  private final Provider<BalanceApi> second;

  public PairProvider(Provider<WalletApi> first, Provider<BalanceApi> second) {
    this.first = first;
    this.second = second;
  }

  public static PairProvider create(Provider<WalletApi> first, Provider<BalanceApi> second) {
    return new PairProvider(first, second);
  }

  public static NukeUseCase2 newPair(WalletApi first, BalanceApi second) {
    return new NukeUseCase2(first, second);
  }

  @Override
  public NukeUseCase2 get() {
    // Nothing is cached here, so each get() builds a new NukeUseCase2.
    return newPair(first.get(), second.get());
  }
}
