/*
 * Supplies the DataBundleRetrofitService for injection by taking a Retrofit from the held provider
 * and asking DataModule.Companion to build the service from it; get() and the static
 * provideBundleRemoteService follow that same path.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideBundleRemoteServiceFactory implements Factory<DataBundleRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideBundleRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataBundleRetrofitService get() {
    return provideBundleRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideBundleRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideBundleRemoteServiceFactory(retrofitProvider);
  }

  public static DataBundleRetrofitService provideBundleRemoteService(Retrofit retrofit) {
    // A null from the companion raises a NullPointerException here, so injection fails at this
    // point instead of passing null on.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideBundleRemoteService(retrofit));
  }
}
