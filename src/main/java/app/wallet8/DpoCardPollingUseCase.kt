/*
 * Polls the DPO card creation status URL every five seconds until a final state arrives. If none
 * arrives within 600 seconds, it fails with Failure.MaxAttemptsTaken.
 */
package app.wallet8

import app.repository.UserRepository2
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class DpoCardPollingUseCase(
    private val userRepository: UserRepository2
) {

    fun waitForDpoCard(params: DpoPollParams): Single<DpoCardCreationStatus> {
        val repeatTiming = 5L to TimeUnit.SECONDS
        // The first request goes out five seconds after subscription. firstOrError keeps only the
        // first final state and disposes the interval, which stops further requests.
        return Observable.interval(repeatTiming.first, repeatTiming.second)
            .flatMapSingle { requestDpoCardStatus(params, it) }
            .filter { it.isFinalState() }
            .timeout(600L, repeatTiming.second) {
                it.failOnMaxAttempts()
            }
            .firstOrError()
    }

    private fun requestDpoCardStatus(params: DpoPollParams, unit: Long) =
        userRepository.getDpoCardCreationStatus(params.url)

    private fun Observer<*>.failOnMaxAttempts() {
        onError(Failure.MaxAttemptsTaken)
    }

    data class DpoPollParams(val url: String) {
        override fun toString(): String = "Params(url=$url)"
    }
}
