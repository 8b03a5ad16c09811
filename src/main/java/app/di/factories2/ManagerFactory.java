package app.di.factories2;

import app.wallet5.WalletApi;
import rt.e_2;
import xt.a_2;

/**
 * Builds a WalletManager from a WalletApi provider, with a new instance on every get().
 */
public final class ManagerFactory implements e_2<WalletManager> {
  private final a_2<WalletApi> provider;

  public ManagerFactory(a_2<WalletApi> provider) {
    this.provider = provider;
  }

  @Override
  public WalletManager get() {
    return newInstance(provider.get());
  }

  public static ManagerFactory create(a_2<WalletApi> provider) {
    return new ManagerFactory(provider);
  }

  public static WalletManager newInstance(WalletApi api) {
    return new WalletManager(api);
  }
}
