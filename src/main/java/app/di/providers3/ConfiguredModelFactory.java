/*
 * Supplies a GetShareRecentBeneficiaryListUseCase built from a share repository and a
 * configuration repository. The providers are stored at construction and queried only inside
 * get(), so creating the factory triggers no dependency resolution.
 */
package app.di.providers3;

import app.repository.ConfigurationRepository2;
import app.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfiguredModelFactory implements Factory<GetShareRecentBeneficiaryListUseCase> {
  private final Provider<ShareRepository> firstProvider;

  private final Provider<ConfigurationRepository2> secondProvider;

  public ConfiguredModelFactory(Provider<ShareRepository> firstProvider,
      Provider<ConfigurationRepository2> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ConfiguredModelFactory create(Provider<ShareRepository> firstProvider,
      Provider<ConfigurationRepository2> secondProvider) {
    return new ConfiguredModelFactory(firstProvider, secondProvider);
  }

  /**
   * Static entry point for callers that already hold both repositories. The arguments go to the
   * constructor in the same order, share repository first, and each call builds a new use case.
   */
  public static GetShareRecentBeneficiaryListUseCase newInstance(ShareRepository shareRepository,
      ConfigurationRepository2 configurationRepository2) {
    return new GetShareRecentBeneficiaryListUseCase(shareRepository, configurationRepository2);
  }

  @Override
  public GetShareRecentBeneficiaryListUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
