/*
 * Dagger factory for ConfigRepositoryImpl. Each get() takes a ConfigLocalDataSource and a
 * WalletDependencies from its two providers and passes them, in that order, to a new repository
 * via newInstance. The static create builds the factory from the same two providers.
 */
package data;

import app.wallet10.WalletDependencies;
import local.ConfigLocalDataSource;
import ts.ConfigRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigRepositoryImplFactory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ConfigLocalDataSource> configLocalDataSourceProvider;
  /**
   * Provider of the second constructor argument, a WalletDependencies; the same name is used in
   * create, newInstance and the constructor.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ConfigRepositoryImplFactory(Provider<ConfigLocalDataSource> configLocalDataSourceProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.configLocalDataSourceProvider = configLocalDataSourceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static ConfigRepositoryImplFactory create(Provider<ConfigLocalDataSource> configLocalDataSourceProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ConfigRepositoryImplFactory(configLocalDataSourceProvider, legacyBridgeManagerProvider);
  }

  public static ConfigRepositoryImpl newInstance(ConfigLocalDataSource configLocalDataSource, WalletDependencies legacyBridgeManager) {
    return new ConfigRepositoryImpl(configLocalDataSource, legacyBridgeManager);
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Builds a fresh repository on each call. Whether its two arguments are shared between
    // repositories depends on the providers' own scope.
    return newInstance(configLocalDataSourceProvider.get(), legacyBridgeManagerProvider.get());
  }
}
