/*
 * Supplies PurchaseUseCase instances that combine a BillingRepository with a WalletDependencies
 * object. get() resolves both stored providers and passes the values to newInstance, which calls
 * the constructor. create builds the factory from the two providers.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<BillingRepository> repositoryProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public PurchaseUseCase_Factory(Provider<BillingRepository> repositoryProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // Arguments are evaluated left to right, so the billing repository is fetched first. The order
    // must stay aligned with newInstance's parameter list, repository before wallet dependencies.
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static PurchaseUseCase_Factory create(Provider<BillingRepository> repositoryProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new PurchaseUseCase_Factory(repositoryProvider, legacyBridgeManagerProvider);
  }

  public static PurchaseUseCase newInstance(BillingRepository repository,
      WalletDependencies legacyBridgeManager) {
    return new PurchaseUseCase(repository, legacyBridgeManager);
  }
}
