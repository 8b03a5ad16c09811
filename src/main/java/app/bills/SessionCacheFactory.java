/*
 * Builds CustomerRefViewModel instances for Dagger from four providers: the customer-reference
 * validation use case, the amount-options use case, the recent-bills use case and the wallet
 * dependencies. The constructor and create only store the providers. get resolves them and hands
 * the values to newInstance, which passes them to the view model constructor in the same
 * positions.
 */
package app.bills;

import agent.GetAmountOptionsUseCase;
import app.domain.inject.GetRecentBillsUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCacheFactory implements Factory<CustomerRefViewModel> {
  private final Provider<ValidateCustomerRefUseCase> source;

  private final Provider<GetAmountOptionsUseCase> store;

  private final Provider<GetRecentBillsUseCase> provider;

  private final Provider<WalletDependencies> dependencyProvider;

  public SessionCacheFactory(
      Provider<ValidateCustomerRefUseCase> source,
      Provider<GetAmountOptionsUseCase> store,
      Provider<GetRecentBillsUseCase> provider,
      Provider<WalletDependencies> dependencyProvider) {
    this.source = source;
    this.store = store;
    this.provider = provider;
    this.dependencyProvider = dependencyProvider;
  }

  public static SessionCacheFactory create(
      Provider<ValidateCustomerRefUseCase> source,
      Provider<GetAmountOptionsUseCase> store,
      Provider<GetRecentBillsUseCase> provider,
      Provider<WalletDependencies> dependencyProvider) {
    return new SessionCacheFactory(source, store, provider, dependencyProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller without providers can build the view model
   * directly; arguments map to the constructor by position.
   */
  public static CustomerRefViewModel newInstance(
      ValidateCustomerRefUseCase source,
      GetAmountOptionsUseCase store,
      GetRecentBillsUseCase provider,
      WalletDependencies dependencyProvider) {
    return new CustomerRefViewModel(source, store, provider, dependencyProvider);
  }

  @Override
  public CustomerRefViewModel get() {
    return newInstance(
        source.get(), store.get(), provider.get(), dependencyProvider.get());
  }
}
