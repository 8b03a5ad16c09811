/*
 * Produces the entry package's AirtimeViewModel from a single WalletApi provider. get reads the
 * provider and hands the API to newInstance, which runs the constructor.
 */
package airtimemain;

import app.wallet5.WalletApi;
import entry.AirtimeViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AirtimeViewModel on every get() from its 1 providers.
 */
public final class AirtimeViewModelFactory implements Factory<AirtimeViewModel> {
  private final Provider<WalletApi> walletApiProvider;

  public AirtimeViewModelFactory(Provider<WalletApi> walletApiProvider) {
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public AirtimeViewModel get() {
    // Returns a fresh view model on every call, and nothing is kept between calls.
    return newInstance(walletApiProvider.get());
  }

  public static AirtimeViewModelFactory create(Provider<WalletApi> walletApiProvider) {
    return new AirtimeViewModelFactory(walletApiProvider);
  }

  public static AirtimeViewModel newInstance(WalletApi walletApi) {
    return new AirtimeViewModel(walletApi);
  }
}
