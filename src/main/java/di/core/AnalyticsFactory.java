/*
 * Builds a GeofenceCityUseCase for Dagger from four provider values: a FoodRepository, a
 * ConfigurationRepository2, a CompositeAnalyticsProvider and FoodEvents. The values go straight to
 * the constructor through newInstance, and nothing is injected afterwards. Each get builds a new
 * use case and asks every provider once.
 */
package di.core;

import analytics.CompositeAnalyticsProvider;

import app.analytics3.FoodEvents;

import app.repository.ConfigurationRepository2;
import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<GeofenceCityUseCase> {
  /**
   * Field names do not follow the types: featureProvider yields the CompositeAnalyticsProvider and
   * trackerProvider yields the FoodEvents. What counts is each value's position in newInstance.
   */
  private final Provider<FoodRepository> apiProvider;

  private final Provider<ConfigurationRepository2> settingsProvider;

  private final Provider<CompositeAnalyticsProvider> featureProvider;

  private final Provider<FoodEvents> trackerProvider;

  public AnalyticsFactory(Provider<FoodRepository> apiProvider,
      Provider<ConfigurationRepository2> settingsProvider,
      Provider<CompositeAnalyticsProvider> featureProvider,
      Provider<FoodEvents> trackerProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.featureProvider = featureProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GeofenceCityUseCase get() {
    return newInstance(apiProvider.get(), settingsProvider.get(), featureProvider.get(), trackerProvider.get());
  }

  public static AnalyticsFactory create(Provider<FoodRepository> apiProvider,
      Provider<ConfigurationRepository2> settingsProvider,
      Provider<CompositeAnalyticsProvider> featureProvider,
      Provider<FoodEvents> trackerProvider) {
    return new AnalyticsFactory(apiProvider, settingsProvider, featureProvider, trackerProvider);
  }

  public static GeofenceCityUseCase newInstance(FoodRepository api,
      ConfigurationRepository2 settings, CompositeAnalyticsProvider feature, FoodEvents tracker) {
    // Parameter order here must match GeofenceCityUseCase's constructor; get fetches the values in
    // this same order.
    return new GeofenceCityUseCase(api, settings, feature, tracker);
  }
}
