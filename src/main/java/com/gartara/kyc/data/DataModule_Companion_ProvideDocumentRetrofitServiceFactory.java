/*
 * Builds DocumentRetrofitService for Dagger by feeding a Retrofit, taken from the held provider on
 * each get() call, into the provider method on DataModule.Companion.
 */
package com.gartara.kyc.data;

import com.gartara.kyc.data.remote.DocumentRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideDocumentRetrofitServiceFactory implements Factory<DocumentRetrofitService> {
  /**
   * Not read until get() runs, so creating the factory never touches Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideDocumentRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentRetrofitService get() {
    return provideDocumentRetrofitService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideDocumentRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideDocumentRetrofitServiceFactory(retrofitProvider);
  }

  /**
   * Null-checks the module's result, throwing NullPointerException instead of injecting null.
   */
  public static DocumentRetrofitService provideDocumentRetrofitService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDocumentRetrofitService(retrofit));
  }
}
