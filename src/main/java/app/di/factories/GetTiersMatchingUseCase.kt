/*
 * Fetches tier matching for the current environment, and turns any failure along the way into an
 * empty matching.
 */
package app.di.factories

import app.repository.RideRepository
import com.gartara.domain.entity.ride.TierMatching
import core.EnvironmentManager
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class GetTiersMatchingUseCase(
    private val rideRepository: RideRepository,
    private val environmentManager: EnvironmentManager
) {

    fun execute(params: Unit): Single<TierMatching> {
        // The environment URL, read in a coroutine, is what the repository receives as the city.
        return rxSingle { environmentManager.getAWSUrlByEnv() }
            .flatMap { city -> rideRepository.getTiersMatching(city) }
            .onErrorResumeNext { Single.just(TierMatching(mapOf())) }
    }
}
