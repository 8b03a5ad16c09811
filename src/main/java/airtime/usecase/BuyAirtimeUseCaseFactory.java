/*
 * Produces BuyAirtimeUseCase instances that combine the WalletApi with the WalletDependencies
 * bridge. get reads both providers, repository first, and passes the results to newInstance.
 * create only wraps the providers.
 */
package airtime.usecase;

import app.wallet10.WalletDependencies;
import app.wallet5.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BuyAirtimeUseCase on every get() from its 2 providers.
 */
public final class BuyAirtimeUseCaseFactory implements Factory<BuyAirtimeUseCase> {
  private final Provider<WalletApi> repositoryProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public BuyAirtimeUseCaseFactory(Provider<WalletApi> repositoryProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public BuyAirtimeUseCase get() {
    // Both providers are asked on every call, so each use case gets whatever values they return at
    // that moment.
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static BuyAirtimeUseCaseFactory create(Provider<WalletApi> repositoryProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new BuyAirtimeUseCaseFactory(repositoryProvider, legacyBridgeManagerProvider);
  }

  /**
   * Argument order matters: the repository goes first and the bridge second, matching the use case
   * constructor.
   */
  public static BuyAirtimeUseCase newInstance(WalletApi repository, WalletDependencies legacyBridgeManager) {
    return new BuyAirtimeUseCase(repository, legacyBridgeManager);
  }
}
