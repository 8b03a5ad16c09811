/*
 * Supplies RefreshWalletInterestUseCase objects for Dagger. get takes a WalletInterestRepository
 * from the stored provider at call time and passes it to newInstance, so every get returns a new
 * use case. create and newInstance let callers build the factory or the use case directly.
 */
package com.gartara.wallet_interest.domain.usecase;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshWalletInterestUseCase_Factory implements Factory<RefreshWalletInterestUseCase> {
  private final Provider<WalletInterestRepository> repositoryProvider;

  public RefreshWalletInterestUseCase_Factory(
      Provider<WalletInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RefreshWalletInterestUseCase_Factory create(
      Provider<WalletInterestRepository> repositoryProvider) {
    return new RefreshWalletInterestUseCase_Factory(repositoryProvider);
  }

  public static RefreshWalletInterestUseCase newInstance(WalletInterestRepository repository) {
    return new RefreshWalletInterestUseCase(repository);
  }
}
