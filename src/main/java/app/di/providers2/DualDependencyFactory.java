/*
 * Creates a ServiceAnalyticsTracker from a CompositeAnalyticsProvider and FoodEvents. get resolves
 * the primary provider, then the secondary one, on every call and passes both to newInstance, so
 * each call returns a new tracker.
 */
package app.di.providers2;

import analytics.CompositeAnalyticsProvider;

import app.analytics3.FoodEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualDependencyFactory implements Factory<ServiceAnalyticsTracker> {
  private final Provider<CompositeAnalyticsProvider> primaryProvider;

  private final Provider<FoodEvents> secondaryProvider;

  public DualDependencyFactory(
      Provider<CompositeAnalyticsProvider> primaryProvider,
      Provider<FoodEvents> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static DualDependencyFactory create(
      Provider<CompositeAnalyticsProvider> primaryProvider,
      Provider<FoodEvents> secondaryProvider) {
    return new DualDependencyFactory(primaryProvider, secondaryProvider);
  }

  /**
   * Plain constructor call, usable without this factory when both dependencies are already at
   * hand.
   */
  public static ServiceAnalyticsTracker newInstance(
      CompositeAnalyticsProvider analyticsService, FoodEvents foodEvents) {
    return new ServiceAnalyticsTracker(analyticsService, foodEvents);
  }

  @Override
  public ServiceAnalyticsTracker get() {
    // If the first provider throws, the second is never called.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }
}
