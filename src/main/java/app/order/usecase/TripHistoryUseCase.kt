/*
 * Loads one page of trip history from the repository and reports any failure to analytics as a
 * side effect.
 */
package app.order.usecase

import app.analytics3.OrderEvents
import app.repository.OrderRepository
import analytics.CompositeAnalyticsProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.TripHistoryListItem
import io.reactivex.Single

class TripHistoryUseCase(
    private val orderRepository: OrderRepository,
    private val analyticsService: CompositeAnalyticsProvider
) {

    fun execute(params: Int): Single<PaginationObject<TripHistoryListItem>> {
        // doOnError only observes the error, so subscribers still receive it after it has been
        // tracked.
        return orderRepository.getTripHistory(params)
            .doOnError { trackError(it) }

    }

    private fun trackError(e: Throwable) {
        // Timeouts get their own event without the throwable, while every other error is passed
        // into the general event.
        val error = if (e is Failure.Timeout) {
            OrderEvents.ordersTimeoutEvent()
        } else {
            OrderEvents.ordersErrorEvent(e)
        }

        analyticsService.setUserProperty(error)
    }

}
