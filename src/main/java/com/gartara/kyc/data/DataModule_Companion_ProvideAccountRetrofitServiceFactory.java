/*
 * Supplies the AccountRetrofitService binding: get() pulls a Retrofit from the stored provider on
 * every call and passes it to the module's companion provider method, so the factory itself caches
 * nothing.
 */
package com.gartara.kyc.data;

import com.gartara.kyc.data.remote.AccountRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideAccountRetrofitServiceFactory implements Factory<AccountRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideAccountRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountRetrofitService get() {
    return provideAccountRetrofitService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideAccountRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideAccountRetrofitServiceFactory(retrofitProvider);
  }

  /**
   * Delegates to DataModule.Companion and fails with a NullPointerException if that method returns
   * null, because a provides-method result must not be null.
   */
  public static AccountRetrofitService provideAccountRetrofitService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideAccountRetrofitService(retrofit));
  }
}
