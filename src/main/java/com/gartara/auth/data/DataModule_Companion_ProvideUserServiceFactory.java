/*
 * Supplies a UserRetrofitService to Dagger: get fetches a Retrofit from the injected provider and
 * hands it to the static provideUserService, which delegates to
 * DataModule.Companion.provideUserService. Each get reads the provider again.
 */
package com.gartara.auth.data;

import com.gartara.auth.data.remote.UserRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideUserServiceFactory implements Factory<UserRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideUserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRetrofitService get() {
    return provideUserService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideUserServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideUserServiceFactory(retrofitProvider);
  }

  public static UserRetrofitService provideUserService(Retrofit retrofit) {
    // A null returned by the module method is turned into a NullPointerException rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideUserService(retrofit));
  }
}
