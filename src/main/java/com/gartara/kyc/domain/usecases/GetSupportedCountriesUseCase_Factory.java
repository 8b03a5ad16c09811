/*
 * Builds GetSupportedCountriesUseCase objects for Dagger. get() asks the stored CountryRepository
 * provider for a repository and passes it to newInstance, which calls the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSupportedCountriesUseCase_Factory implements Factory<GetSupportedCountriesUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  public GetSupportedCountriesUseCase_Factory(Provider<CountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSupportedCountriesUseCase get() {
    // newInstance is public and static, so code holding a repository can build the use case
    // without going through a provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetSupportedCountriesUseCase_Factory create(
      Provider<CountryRepository> repositoryProvider) {
    return new GetSupportedCountriesUseCase_Factory(repositoryProvider);
  }

  public static GetSupportedCountriesUseCase newInstance(CountryRepository repository) {
    return new GetSupportedCountriesUseCase(repository);
  }
}
