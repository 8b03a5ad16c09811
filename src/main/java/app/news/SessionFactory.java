/*
 * Builds a NewsFetcher from three collaborators: a NewsRepository, a ConfigurationRepository2 and
 * a CompositeAnalyticsProvider. The factory stores one provider for each and resolves them only
 * when get() runs, so constructing the factory never touches the repositories or the analytics.
 * Every get() call returns a new NewsFetcher.
 */
package app.news;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ConfigurationRepository2;
import app.repository.NewsRepository;

public final class SessionFactory implements Factory<NewsFetcher> {
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<ConfigurationRepository2> sessionProvider;
    private final Provider<CompositeAnalyticsProvider> analyticsProvider;

    public SessionFactory(Provider<NewsRepository> newsRepositoryProvider,
                          Provider<ConfigurationRepository2> sessionProvider,
                          Provider<CompositeAnalyticsProvider> analyticsProvider) {
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SessionFactory create(Provider<NewsRepository> newsRepositoryProvider,
                                        Provider<ConfigurationRepository2> sessionProvider,
                                        Provider<CompositeAnalyticsProvider> analyticsProvider) {
        return new SessionFactory(newsRepositoryProvider, sessionProvider, analyticsProvider);
    }

    /**
     * The parameters primary and secondary are the news and configuration repositories; all three
     * go to the NewsFetcher constructor in that order.
     */
    public static NewsFetcher newInstance(NewsRepository primary, ConfigurationRepository2 secondary, CompositeAnalyticsProvider analytics) {
        return new NewsFetcher(primary, secondary, analytics);
    }

    @Override
    public NewsFetcher get() {
        // Providers resolve left to right: news, then configuration, then analytics.
        return newInstance(newsRepositoryProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }
}
