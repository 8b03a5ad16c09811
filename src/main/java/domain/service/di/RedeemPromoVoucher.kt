/*
 * Redeems a voucher code through the repository and records an analytics user property for the
 * outcome without changing the result. On success the details pass through, and on error the error
 * still reaches the subscriber.
 */
package domain.service.di

import analytics.CompositeAnalyticsProvider
import app.analytics3.MyAccountEvents
import app.repository.PromoRepository
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.promo.PromoXDetails
import io.reactivex.Single

class RedeemPromoVoucher(
    private val promoRepository: PromoRepository,
    private val analyticsService: CompositeAnalyticsProvider
) {

    fun redeemVoucher(params: String): Single<PromoXDetails> {
        return promoRepository.redeemingVoucher(params)
            .doOnSuccess { details -> trackRedeemSuccess(params, details) }
            .doOnError { error -> handleRedeemError(params, error) }
    }

    private fun trackRedeemSuccess(voucher: String, details: PromoXDetails) {
        analyticsService.setUserProperty(MyAccountEvents.addPromoSuccessEvent(voucher))
    }

    private fun handleRedeemError(voucher: String, error: Throwable) {
        trackRedeemFailure(error, voucher)
    }

    /**
     * A timeout failure gets its own event, and every other error is recorded together with its
     * throwable. A null code is sent as an empty string.
     */
    private fun trackRedeemFailure(it: Throwable, promoCode: String?) {
        when (it) {
            is Failure.Timeout -> {
                analyticsService.setUserProperty(MyAccountEvents.addPromoTimeoutEvent(promoCode.orEmpty()))
            }
            else -> {
                analyticsService.setUserProperty(MyAccountEvents.addPromoErrorEvent(promoCode.orEmpty(), it))
            }
        }
    }
}
