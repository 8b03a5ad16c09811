package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.BillingRetrofitService;

import lr.e_2;
import lr.j_2;

import or.a_2;

import retrofit2.Retrofit;

/**
 * Factory that builds the bills BillingRetrofitService from a provided Retrofit; each get() asks
 * the provider for a Retrofit and creates a new service through DataModule.Companion.
 */
public final class DataModule_Companion_ProviderBillsRemoteServiceFactory implements e_2<BillingRetrofitService> {
  private final a_2<Retrofit> retrofitProvider;

  public DataModule_Companion_ProviderBillsRemoteServiceFactory(a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DataModule_Companion_ProviderBillsRemoteServiceFactory create(
      a_2<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProviderBillsRemoteServiceFactory(retrofitProvider);
  }

  public static BillingRetrofitService providerBillsRemoteService(Retrofit retrofit) {
    // The module's result is passed through j_2.f before being returned, so callers receive only
    // what that call hands back.
    return j_2.f(DataModule.Companion.providerBillsRemoteService(retrofit));
  }

  @Override
  public BillingRetrofitService get() {
    return providerBillsRemoteService(retrofitProvider.get());
  }
}
