/*
 * Dagger factory that supplies a BillingRetrofitService: get() pulls a Retrofit from the injected
 * provider and passes it to DataModule.Companion.providerBillsRemoteService, while create and the
 * static provision method let generated code build the factory or call the provision directly.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.BillingRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_Companion_ProviderBillsRemoteServiceFactory implements Factory<BillingRetrofitService> {
  /**
   * Read only inside get(), so no Retrofit is requested when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProviderBillsRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DataModule_Companion_ProviderBillsRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProviderBillsRemoteServiceFactory(retrofitProvider);
  }

  public static BillingRetrofitService providerBillsRemoteService(Retrofit retrofit) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned, so callers receive only
    // what that call hands back.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.providerBillsRemoteService(retrofit));
  }

  @Override
  public BillingRetrofitService get() {
    // This factory keeps no cached result, so each call asks the provider again and reruns the
    // module method.
    return providerBillsRemoteService(retrofitProvider.get());
  }
}
