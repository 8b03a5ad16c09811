/*
 * Builds a SetIntroductionCompletedUseCase around a WalletApi, taken from a provider when get()
 * runs or passed straight to the static newInstance by a caller that already holds one.
 */
package app.airtime.domain;

import app.wallet5.WalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<SetIntroductionCompletedUseCase> {
  private final Provider<WalletApi> provider;

  public SessionFactory(Provider<WalletApi> provider) {
    this.provider = provider;
  }

  public static SessionFactory create(Provider<WalletApi> provider) {
    return new SessionFactory(provider);
  }

  /**
   * newInstance does no lookup of its own; it only forwards the given WalletApi to the
   * constructor.
   */
  public static SetIntroductionCompletedUseCase newInstance(WalletApi walletApi) {
    return new SetIntroductionCompletedUseCase(walletApi);
  }

  @Override
  public SetIntroductionCompletedUseCase get() {
    // Each call asks the provider again and builds a new use case, so whether the WalletApi is
    // shared is up to the provider.
    return newInstance(provider.get());
  }
}
