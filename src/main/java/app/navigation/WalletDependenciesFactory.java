/*
 * Dagger factory that produces WalletDependencies through
 * LegacyBridgeInteractorFactory.Companion.createInteractor, fed with a WalletInteractor and a
 * WalletNavigator. get resolves both providers on every call and passes them to newInstance, so a
 * new result is requested each time. If createInteractor returns null, checkNotNullFromProvides
 * throws a NullPointerException rather than letting null reach the injection target.
 */
package app.navigation;

import app.wallet10.WalletDependencies;
import app.wallet10.WalletInteractor;
import app.wallet10.WalletNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletDependenciesFactory implements Factory<WalletDependencies> {

  private final Provider<WalletInteractor> configProvider;

  private final Provider<WalletNavigator> sessionProvider;

  public WalletDependenciesFactory(
      Provider<WalletInteractor> configProvider,
      Provider<WalletNavigator> sessionProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  public static WalletDependenciesFactory create(
      Provider<WalletInteractor> configProvider,
      Provider<WalletNavigator> sessionProvider) {
    return new WalletDependenciesFactory(configProvider, sessionProvider);
  }

  /**
   * The object is built by the module method rather than a constructor, and its result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WalletDependencies newInstance(
      WalletInteractor config, WalletNavigator session) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        LegacyBridgeInteractorFactory.Companion.createInteractor(config, session));
  }

  @Override
  public WalletDependencies get() {
    // The interactor is resolved before the navigator, and they are passed in that order.
    return newInstance(configProvider.get(), sessionProvider.get());
  }
}
