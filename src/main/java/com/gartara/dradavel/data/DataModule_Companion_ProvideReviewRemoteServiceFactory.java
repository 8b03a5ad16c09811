/*
 * Exposes the FeedbackRetrofitService binding from DataModule.Companion to Dagger. get obtains a
 * Retrofit instance from the stored provider and passes it to provideReviewRemoteService, which
 * calls the module method and checks its result for null. The factory keeps no built service, so
 * each get builds a new one.
 */
package com.gartara.dradavel.data;

import com.gartara.dradavel.data.remote.FeedbackRetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideReviewRemoteServiceFactory implements Factory<FeedbackRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideReviewRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static entry point that only wraps the Retrofit provider; nothing is built here.
   */
  public static DataModule_Companion_ProvideReviewRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideReviewRemoteServiceFactory(retrofitProvider);
  }

  public static FeedbackRetrofitService provideReviewRemoteService(Retrofit retrofit) {
    // The module-built service passes through Preconditions.checkNotNullFromProvides, as the data store provider does, so both
    // module bindings are handled alike.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideReviewRemoteService(retrofit));
  }

  @Override
  public FeedbackRetrofitService get() {
    // The Retrofit provider is queried on every call, before the module method runs.
    return provideReviewRemoteService(retrofitProvider.get());
  }
}
