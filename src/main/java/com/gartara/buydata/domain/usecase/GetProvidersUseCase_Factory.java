/*
 * Supplies GetProvidersUseCase instances backed by a DataBundleRepository: get() resolves the
 * stored provider and passes the repository to newInstance, which invokes the constructor.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.DataBundleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProvidersUseCase_Factory implements Factory<GetProvidersUseCase> {
  private final Provider<DataBundleRepository> repositoryProvider;

  public GetProvidersUseCase_Factory(Provider<DataBundleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProvidersUseCase get() {
    // Each call fetches from the provider again and constructs a new use case, since nothing is
    // cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetProvidersUseCase_Factory create(
      Provider<DataBundleRepository> repositoryProvider) {
    return new GetProvidersUseCase_Factory(repositoryProvider);
  }

  public static GetProvidersUseCase newInstance(DataBundleRepository repository) {
    return new GetProvidersUseCase(repository);
  }
}
