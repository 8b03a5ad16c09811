/*
 * Loads news for the user's configured city: the city lookup feeds its cityId into the news
 * request, and an error from either step is reported to analytics before passing on to the
 * subscriber unchanged. Timeouts are recorded as a separate user property from other failures.
 */
package app.news

import analytics.CompositeAnalyticsProvider
import app.analytics3.HomeEvents
import app.repository.ConfigurationRepository2
import app.repository.NewsRepository
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.news.News
import io.reactivex.Single

class NewsFetcher(
    private val newsRepository: NewsRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val analyticsService: CompositeAnalyticsProvider
) {

    private fun reportError(e: Throwable) {
        when (e) {
            is Failure.Timeout -> analyticsService.setUserProperty(HomeEvents.newsTimeoutEvent())
            else -> analyticsService.setUserProperty(HomeEvents.newsErrorEvent(e))
        }
    }

    fun loadNews(params: Unit): Single<List<News>> {
        return configurationRepository.getCountryCity()
            .flatMap { city -> newsRepository.getNews(city.cityId) }
            .doOnError { e -> reportError(e) }
    }

}
