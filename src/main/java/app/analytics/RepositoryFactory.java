/*
 * Builds a RideAnalyticsTracker around a CompositeAnalyticsProvider taken from the injected
 * provider, either through get() or by passing the source straight to newInstance.
 */
package app.analytics;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<RideAnalyticsTracker> {
    private final Provider<CompositeAnalyticsProvider> sourceProvider;

    public RepositoryFactory(Provider<CompositeAnalyticsProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RepositoryFactory create(Provider<CompositeAnalyticsProvider> sourceProvider) {
        return new RepositoryFactory(sourceProvider);
    }

    public static RideAnalyticsTracker newInstance(CompositeAnalyticsProvider source) {
        return new RideAnalyticsTracker(source);
    }

    @Override
    public RideAnalyticsTracker get() {
        // Each call asks the provider for its current source and returns a new tracker; this
        // factory keeps no instance between calls.
        return newInstance(sourceProvider.get());
    }
}
