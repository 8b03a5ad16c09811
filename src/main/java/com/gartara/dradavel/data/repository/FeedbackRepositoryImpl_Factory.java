/*
 * Supplies FeedbackRepositoryImpl objects to Dagger. It holds a provider of
 * FeedbackRetrofitService. Each get pulls a service from that provider and passes it to
 * newInstance, which builds a new repository around it.
 */
package com.gartara.dradavel.data.repository;

import com.gartara.dradavel.data.remote.FeedbackRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepositoryImpl_Factory implements Factory<FeedbackRepositoryImpl> {
  private final Provider<FeedbackRetrofitService> feedbackRetrofitServiceProvider;

  public FeedbackRepositoryImpl_Factory(
      Provider<FeedbackRetrofitService> feedbackRetrofitServiceProvider) {
    this.feedbackRetrofitServiceProvider = feedbackRetrofitServiceProvider;
  }

  public static FeedbackRepositoryImpl_Factory create(
      Provider<FeedbackRetrofitService> feedbackRetrofitServiceProvider) {
    return new FeedbackRepositoryImpl_Factory(feedbackRetrofitServiceProvider);
  }

  /**
   * Builds the repository directly from a service the caller already has.
   */
  public static FeedbackRepositoryImpl newInstance(
      FeedbackRetrofitService feedbackRetrofitService) {
    return new FeedbackRepositoryImpl(feedbackRetrofitService);
  }

  @Override
  public FeedbackRepositoryImpl get() {
    // A service is requested and a new repository built on each call.
    return newInstance(feedbackRetrofitServiceProvider.get());
  }
}
