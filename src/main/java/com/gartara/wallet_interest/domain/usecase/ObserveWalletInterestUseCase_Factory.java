/*
 * Supplies ObserveWalletInterestUseCase objects for Dagger from two providers, one for
 * WalletInterestRepository and one for WalletDependencies. get asks both providers, repository
 * first, and passes the results in that order to newInstance, which calls the constructor, so
 * every get returns a new use case.
 */
package com.gartara.wallet_interest.domain.usecase;

import app.wallet10.WalletDependencies;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveWalletInterestUseCase_Factory implements Factory<ObserveWalletInterestUseCase> {
  private final Provider<WalletInterestRepository> repositoryProvider;

  /**
   * Typed WalletDependencies, this provider fills the constructor's second argument.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ObserveWalletInterestUseCase_Factory(
      Provider<WalletInterestRepository> repositoryProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ObserveWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static ObserveWalletInterestUseCase_Factory create(
      Provider<WalletInterestRepository> repositoryProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ObserveWalletInterestUseCase_Factory(repositoryProvider, legacyBridgeManagerProvider);
  }

  /**
   * The argument order matches the constructor: the repository first, then the WalletDependencies
   * value.
   */
  public static ObserveWalletInterestUseCase newInstance(WalletInterestRepository repository,
      WalletDependencies legacyBridgeManager) {
    return new ObserveWalletInterestUseCase(repository, legacyBridgeManager);
  }
}
