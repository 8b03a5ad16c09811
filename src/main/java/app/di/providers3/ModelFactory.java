/*
 * Supplies a GetShareBeneficiaryUseCase that wraps a share repository. The repository is taken
 * from its provider only when get() runs, and each call creates a new use case.
 */
package app.di.providers3;

import app.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<GetShareBeneficiaryUseCase> {
  private final Provider<ShareRepository> provider;

  public ModelFactory(Provider<ShareRepository> provider) {
    this.provider = provider;
  }

  public static ModelFactory create(Provider<ShareRepository> provider) {
    return new ModelFactory(provider);
  }

  /**
   * Lets callers that already have a repository skip the stored provider.
   */
  public static GetShareBeneficiaryUseCase newInstance(ShareRepository shareRepository) {
    return new GetShareBeneficiaryUseCase(shareRepository);
  }

  @Override
  public GetShareBeneficiaryUseCase get() {
    return newInstance(provider.get());
  }
}
