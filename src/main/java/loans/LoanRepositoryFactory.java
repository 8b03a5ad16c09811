/*
 * Builds this package's ConfigRepositoryImpl for Dagger from a ConfigurationRemoteDataSource and
 * an EnvironmentLocalDataSource. get() resolves the remote source first, then the local one, and
 * passes both to newInstance, which calls the constructor in that order. Each call makes a new
 * repository, and the two providers are the only state kept.
 */
package loans;

import app.config.inject.ConfigurationRemoteDataSource;

import configuration.local.EnvironmentLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanRepositoryFactory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ConfigurationRemoteDataSource> gatewayProvider;

  private final Provider<EnvironmentLocalDataSource> storeProvider;

  public LoanRepositoryFactory(
      Provider<ConfigurationRemoteDataSource> gatewayProvider,
      Provider<EnvironmentLocalDataSource> storeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
  }

  public static LoanRepositoryFactory create(
      Provider<ConfigurationRemoteDataSource> gatewayProvider,
      Provider<EnvironmentLocalDataSource> storeProvider) {
    return new LoanRepositoryFactory(gatewayProvider, storeProvider);
  }

  /**
   * Builds the repository from ready dependencies. Keep the argument order the same as the
   * constructor's.
   */
  public static ConfigRepositoryImpl newInstance(ConfigurationRemoteDataSource gateway,
      EnvironmentLocalDataSource store) {
    return new ConfigRepositoryImpl(gateway, store);
  }

  @Override
  public ConfigRepositoryImpl get() {
    return newInstance(gatewayProvider.get(), storeProvider.get());
  }
}
