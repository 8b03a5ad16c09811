/*
 * Wraps a RatingRepository from app.rating in this package's RatingRepositoryImpl, resolving the
 * inner repository through a provider when get() runs.
 */
package app.result;

import app.rating.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultFactory implements Factory<RatingRepositoryImpl> {
  private final Provider<RatingRepository> provider;

  public ResultFactory(Provider<RatingRepository> provider) {
    this.provider = provider;
  }

  public static ResultFactory create(Provider<RatingRepository> provider) {
    return new ResultFactory(provider);
  }

  public static RatingRepositoryImpl newInstance(RatingRepository ratingRepository) {
    return new RatingRepositoryImpl(ratingRepository);
  }

  @Override
  public RatingRepositoryImpl get() {
    // Each call creates a new RatingRepositoryImpl; none is kept here between calls.
    return newInstance(provider.get());
  }
}
