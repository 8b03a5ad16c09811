/*
 * Requests a top-up for the payment params, then runs a user sync, and records an analytics user
 * property for the outcome. A confirmation-requested event is recorded when both steps complete.
 * Failure.Timeout gets a timeout event, and any other error gets a confirmation-error event. The
 * analytics run as side effects, so the returned Completable still completes or fails as the chain
 * does.
 */
package topup3

import analytics.CompositeAnalyticsProvider
import app.analytics2.NamedAnalyticsEvent
import app.analytics3.TopUpAnalytics
import app.repository.TopUpRepository
import app.request.model.AnalyticsTopUp
import app.user.UserSyncUseCase
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable

class TopUpNotifyUseCase(
    private val topUpRepository: TopUpRepository,
    private val analyticsService: CompositeAnalyticsProvider,
    private val notifyNewServiceUpdateUseCase: UserSyncUseCase
) {

    operator fun invoke(params: PaymentParams): Completable =
        topUpRepository.requestTopUp(params.amount(), params.phoneNumber())
            .andThen(notifyNewServiceUpdateUseCase(Unit)).doOnComplete {

                onTopUpSuccess(params)
            }.doOnError {
                onTopUpError(params, it)
            }

    private fun onTopUpSuccess(params: PaymentParams) {

        notifySuccess(params)
    }

    private fun onTopUpError(params: PaymentParams, it: Throwable) {

        handleError(params, it)
    }

    private fun handleError(params: PaymentParams, it: Throwable) {
        val event: NamedAnalyticsEvent
        // Only the exact Failure.Timeout type counts as a timeout; every other Throwable is passed
        // to the error event.
        event = if (it is Failure.Timeout) {
            TopUpAnalytics.confirmationTimeout(AnalyticsTopUp(params))
        } else {
            TopUpAnalytics.confirmationError(AnalyticsTopUp(params), it)
        }
        analyticsService.setUserProperty(event)
    }

    private fun notifySuccess(params: PaymentParams) {
        analyticsService.setUserProperty(TopUpAnalytics.confirmationRequested(AnalyticsTopUp(params)))
    }
}
