/*
 * Supplies an AuthRetrofitService to Dagger: get pulls a Retrofit from the injected provider and
 * passes it through the static provideAuthService, which calls
 * DataModule.Companion.provideAuthService. The static method can also be called directly with a
 * Retrofit already in hand.
 */
package com.gartara.auth.data;

import com.gartara.auth.data.remote.AuthRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideAuthServiceFactory implements Factory<AuthRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthRetrofitService get() {
    return provideAuthService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideAuthServiceFactory(retrofitProvider);
  }

  public static AuthRetrofitService provideAuthService(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // a null service.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideAuthService(retrofit));
  }
}
