/*
 * Supplies the InvoicingRetrofitService by taking a Retrofit from the held provider and handing it
 * to DataModule.Companion.providerInvoiceRemoteService; get() and the static method of the same
 * name build the service the same way.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.InvoicingRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProviderInvoiceRemoteServiceFactory implements Factory<InvoicingRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProviderInvoiceRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoicingRetrofitService get() {
    return providerInvoiceRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProviderInvoiceRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProviderInvoiceRemoteServiceFactory(retrofitProvider);
  }

  public static InvoicingRetrofitService providerInvoiceRemoteService(Retrofit retrofit) {
    // A null from the companion makes this throw a NullPointerException, so a missing service
    // shows up here and not later at a call site.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.providerInvoiceRemoteService(retrofit));
  }
}
