/*
 * Supplies SetTopUpNotificationUseCase instances backed by WalletDependencies. The provider is
 * only stored at construction, and every get() resolves it and passes the value to newInstance, so
 * each call builds a new use case. Whether the WalletDependencies value is shared depends on the
 * provider.
 */
package topup3;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTopUpNotificationUseCaseFactory implements Factory<SetTopUpNotificationUseCase> {
  private final Provider<WalletDependencies> provider;

  public SetTopUpNotificationUseCaseFactory(Provider<WalletDependencies> provider) {
    this.provider = provider;
  }

  public static SetTopUpNotificationUseCaseFactory create(Provider<WalletDependencies> provider) {
    return new SetTopUpNotificationUseCaseFactory(provider);
  }

  public static SetTopUpNotificationUseCase newInstance(WalletDependencies walletDependencies) {
    return new SetTopUpNotificationUseCase(walletDependencies);
  }

  @Override
  public SetTopUpNotificationUseCase get() {
    return newInstance(provider.get());
  }
}
