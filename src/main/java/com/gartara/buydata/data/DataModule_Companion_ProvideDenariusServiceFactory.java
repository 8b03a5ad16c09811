/*
 * Supplies the DenariusRetrofitService by taking a Retrofit from the held provider and having
 * DataModule.Companion create the service; get() runs the same static provideDenariusService path
 * that callers can use directly.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.DenariusRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideDenariusServiceFactory implements Factory<DenariusRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideDenariusServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DenariusRetrofitService get() {
    return provideDenariusService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideDenariusServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideDenariusServiceFactory(retrofitProvider);
  }

  public static DenariusRetrofitService provideDenariusService(Retrofit retrofit) {
    // The null check turns a null from the companion into an immediate NullPointerException
    // instead of a null service reaching consumers.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDenariusService(retrofit));
  }
}
