/*
 * Supplies the ISDNIdentityVerificationRetrofitService binding: get() fetches a Retrofit from the
 * provider and passes it through provideIdentityRetrofitService, which calls DataModule.Companion
 * and checks the result.
 */
package com.gartara.kyc.data;

import com.gartara.kyc.data.remote.ISDNIdentityVerificationRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideIdentityRetrofitServiceFactory implements Factory<ISDNIdentityVerificationRetrofitService> {
  /**
   * Source of the Retrofit client, consulted once per get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideIdentityRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISDNIdentityVerificationRetrofitService get() {
    return provideIdentityRetrofitService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideIdentityRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideIdentityRetrofitServiceFactory(retrofitProvider);
  }

  /**
   * Static, so a Retrofit can be supplied directly; a null from the companion method throws
   * NullPointerException via Preconditions.
   */
  public static ISDNIdentityVerificationRetrofitService provideIdentityRetrofitService(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideIdentityRetrofitService(retrofit));
  }
}
