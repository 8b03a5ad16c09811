/*
 * Supplies a GetCityConfigurationUseCase from a configuration repository and a local wallets use
 * case. Both providers stay unresolved until get(), which fetches the repository first and then
 * the wallets use case before constructing the result.
 */
package app.di.providers3;

import app.repository.ConfigurationRepository2;

import app.wallet8.LocalWalletsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairFactory implements Factory<GetCityConfigurationUseCase> {
  private final Provider<ConfigurationRepository2> firstProvider;

  private final Provider<LocalWalletsUseCase> secondProvider;

  public PairFactory(Provider<ConfigurationRepository2> firstProvider,
      Provider<LocalWalletsUseCase> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairFactory create(Provider<ConfigurationRepository2> firstProvider,
      Provider<LocalWalletsUseCase> secondProvider) {
    return new PairFactory(firstProvider, secondProvider);
  }

  /**
   * Parameter order mirrors the GetCityConfigurationUseCase constructor. The static form serves
   * callers that already hold both dependencies.
   */
  public static GetCityConfigurationUseCase newInstance(
      ConfigurationRepository2 configurationRepository2,
      LocalWalletsUseCase localWalletsUseCase) {
    return new GetCityConfigurationUseCase(configurationRepository2, localWalletsUseCase);
  }

  @Override
  public GetCityConfigurationUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
