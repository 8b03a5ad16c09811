/*
 * Builds BillingRepositoryImpl objects from an invoicing service and a denarius service. get()
 * resolves the invoicing provider first, then the denarius provider, and passes both to
 * newInstance in that order, which matches the constructor's parameter order. The static create
 * and newInstance give the same construction to callers that hold providers or services directly.
 */
package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DenariusRetrofitService;
import com.gartara.buydata.data.remote.InvoicingRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<InvoicingRetrofitService> invoicingRetrofitServiceProvider;

  private final Provider<DenariusRetrofitService> denariusRetrofitServiceProvider;

  public BillingRepositoryImpl_Factory(
      Provider<InvoicingRetrofitService> invoicingRetrofitServiceProvider,
      Provider<DenariusRetrofitService> denariusRetrofitServiceProvider) {
    this.invoicingRetrofitServiceProvider = invoicingRetrofitServiceProvider;
    this.denariusRetrofitServiceProvider = denariusRetrofitServiceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // Each get() call asks both providers again, so a new repository is made every time, while
    // sharing of the two services depends on how their providers are scoped.
    return newInstance(invoicingRetrofitServiceProvider.get(), denariusRetrofitServiceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(
      Provider<InvoicingRetrofitService> invoicingRetrofitServiceProvider,
      Provider<DenariusRetrofitService> denariusRetrofitServiceProvider) {
    return new BillingRepositoryImpl_Factory(invoicingRetrofitServiceProvider, denariusRetrofitServiceProvider);
  }

  /**
   * Path for callers that already hold both services; swapping the two arguments would not
   * compile, since their types differ.
   */
  public static BillingRepositoryImpl newInstance(
      InvoicingRetrofitService invoicingRetrofitService,
      DenariusRetrofitService denariusRetrofitService) {
    return new BillingRepositoryImpl(invoicingRetrofitService, denariusRetrofitService);
  }
}
