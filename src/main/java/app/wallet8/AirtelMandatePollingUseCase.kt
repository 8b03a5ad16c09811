/*
 * Waits for an Airtel mandate to reach a final status. It refreshes the auth token, then loads the
 * configuration, then polls the mandate status URL until a final status arrives or the configured
 * waiting time runs out. The polling step needs the configuration, so it only starts after both
 * earlier steps succeed.
 */
package app.wallet8

import app.auth2.AuthUseCase
import app.repository.AirtelWalletRepository
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class AirtelMandatePollingUseCase(
    private val paymentMethodsRepository: AirtelWalletRepository,
    private val authUseCase: AuthUseCase,
    private val configurationRepository: ConfigurationRepository2
) {

    /**
     * The Completable from the token refresh becomes a Single only so the chain can continue, and
     * the next flatMap discards its PENDING value. A refresh error ends the chain before the
     * configuration is read or any poll is made.
     */
    fun pollAirtelMandate(params: MandatePollParams): Single<AirtelMandateStatus> =
        authUseCase.refreshToken(Unit)
            .toSingleDefault(AirtelMandateStatus.PENDING)
            .flatMap { loadMandateConfiguration() }
            .flatMap { pollMandateStatus(params, it) }

    private fun loadMandateConfiguration(): Single<Configuration> =
        configurationRepository.getConfiguration()

    private fun pollMandateStatus(params: MandatePollParams, configuration: Configuration): Single<AirtelMandateStatus> {
        val repeatTiming = 5L to TimeUnit.SECONDS
        // The first request goes out five seconds after subscription, then one every five seconds.
        // flatMapSingle can overlap a slow response with the next request. firstOrError keeps the
        // first final status and disposes the interval, which stops polling.
        return Observable.interval(repeatTiming.first, repeatTiming.second)
            .flatMapSingle { requestMandateStatus(params, it) }
            .filter { isTerminalStatus(it) }
            .timeout(configuration.momWaitingTimeoutMillSec.toLong(), TimeUnit.MILLISECONDS) {
                // Non-final statuses are filtered out before the timeout, so nothing resets the
                // timer. If momWaitingTimeoutMillSec passes without a final status, this fallback
                // source emits Failure.MaxAttemptsTaken instead of a TimeoutException.
                it.failOnMaxAttempts()
            }
            .firstOrError()
    }

    private fun requestMandateStatus(params: MandatePollParams, unit: Long) =
        paymentMethodsRepository.getAirtelMandateStatus(params.url)

    private fun isTerminalStatus(status: AirtelMandateStatus): Boolean = status.isFinalStatus

    private fun Observer<*>.failOnMaxAttempts() {
        onError(Failure.MaxAttemptsTaken)
    }

    data class MandatePollParams(val url: String) {
        override fun toString(): String = "Params(url=$url)"
    }
}
