package topup3;

import app.wallet10.WalletDependencies;

import rt.e_2;

import xt.a_2;

/**
 * Builds a SetTopUpNotificationUseCase from WalletDependencies rather than from a repository,
 * unlike the other top-up factories here.
 */
public final class SetTopUpNotificationUseCaseFactory implements e_2<SetTopUpNotificationUseCase> {
  private final a_2<WalletDependencies> provider;

  public SetTopUpNotificationUseCaseFactory(a_2<WalletDependencies> provider) {
    this.provider = provider;
  }

  public static SetTopUpNotificationUseCaseFactory create(a_2<WalletDependencies> provider) {
    return new SetTopUpNotificationUseCaseFactory(provider);
  }

  public static SetTopUpNotificationUseCase newInstance(WalletDependencies walletDependencies) {
    return new SetTopUpNotificationUseCase(walletDependencies);
  }

  @Override
  public SetTopUpNotificationUseCase get() {
    // Each get() builds a new use case and asks the provider for WalletDependencies again.
    return newInstance(provider.get());
  }
}
