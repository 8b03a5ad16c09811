/*
 * Supplies WalletInterestRemoteService to Dagger. On every call, get() resolves a Retrofit from
 * its provider and passes it to DataModule.Companion.provideWalletInterestRetrofitService, keeping
 * no result of its own. create() and the constructor only store the provider, so no Retrofit is
 * requested until get() runs.
 */
package com.gartara.wallet_interest.data;

import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory implements Factory<WalletInterestRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletInterestRemoteService get() {
    return provideWalletInterestRetrofitService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory(retrofitProvider);
  }

  /**
   * Fails fast with NullPointerException when the module returns null, so a missing service
   * surfaces here rather than at its first use.
   */
  public static WalletInterestRemoteService provideWalletInterestRetrofitService(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideWalletInterestRetrofitService(retrofit));
  }
}
