package loans;

import app.config.inject.ConfigurationRemoteDataSource;

import configuration.local.EnvironmentLocalDataSource;

import rt.e_2;

import xt.a_2;

/**
 * Factory for LoanRepository; combines a remote configuration source with the local environment
 * store, building a new repository each call.
 */
public final class LoanRepositoryFactory implements e_2<LoanRepository> {
  private final a_2<ConfigurationRemoteDataSource> gatewayProvider;

  private final a_2<EnvironmentLocalDataSource> storeProvider;

  public LoanRepositoryFactory(
      a_2<ConfigurationRemoteDataSource> gatewayProvider,
      a_2<EnvironmentLocalDataSource> storeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
  }

  public static LoanRepositoryFactory create(
      a_2<ConfigurationRemoteDataSource> gatewayProvider,
      a_2<EnvironmentLocalDataSource> storeProvider) {
    return new LoanRepositoryFactory(gatewayProvider, storeProvider);
  }

  public static LoanRepository newInstance(ConfigurationRemoteDataSource gateway,
      EnvironmentLocalDataSource store) {
    return new LoanRepository(gateway, store);
  }

  @Override
  public LoanRepository get() {
    // Pulls both dependencies anew each time get() is called; this factory holds no instance.
    return newInstance(gatewayProvider.get(), storeProvider.get());
  }
}
