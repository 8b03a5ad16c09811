package app.di.factories2;

import app.wallet5.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WalletManager from a WalletApi provider, with a new instance on every get().
 */
public final class ManagerFactory implements Factory<WalletManager> {
  private final Provider<WalletApi> provider;

  public ManagerFactory(Provider<WalletApi> provider) {
    this.provider = provider;
  }

  @Override
  public WalletManager get() {
    return newInstance(provider.get());
  }

  public static ManagerFactory create(Provider<WalletApi> provider) {
    return new ManagerFactory(provider);
  }

  public static WalletManager newInstance(WalletApi api) {
    return new WalletManager(api);
  }
}
