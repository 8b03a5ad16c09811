/*
 * Supplies GetWalletInterestUseCase objects for Dagger. get takes a WalletInterestRepository from
 * the stored Provider at call time and passes it to newInstance, which calls the constructor, so
 * each get returns a new use case.
 */
package com.gartara.wallet_interest.domain.usecase;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWalletInterestUseCase_Factory implements Factory<GetWalletInterestUseCase> {
  private final Provider<WalletInterestRepository> repositoryProvider;

  public GetWalletInterestUseCase_Factory(Provider<WalletInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWalletInterestUseCase_Factory create(
      Provider<WalletInterestRepository> repositoryProvider) {
    return new GetWalletInterestUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly when a repository is already at hand, without a Provider.
   */
  public static GetWalletInterestUseCase newInstance(WalletInterestRepository repository) {
    return new GetWalletInterestUseCase(repository);
  }
}
