/*
 * Supplies GetBillDetailsUseCase instances: get() asks the stored BillingRepository provider for a
 * repository and hands it to newInstance, which calls the constructor. create wraps a provider in
 * a factory, while newInstance lets callers that already hold a repository skip providers.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBillDetailsUseCase_Factory implements Factory<GetBillDetailsUseCase> {
  private final Provider<BillingRepository> repositoryProvider;

  public GetBillDetailsUseCase_Factory(Provider<BillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBillDetailsUseCase_Factory create(
      Provider<BillingRepository> repositoryProvider) {
    return new GetBillDetailsUseCase_Factory(repositoryProvider);
  }

  public static GetBillDetailsUseCase newInstance(BillingRepository repository) {
    return new GetBillDetailsUseCase(repository);
  }
}
