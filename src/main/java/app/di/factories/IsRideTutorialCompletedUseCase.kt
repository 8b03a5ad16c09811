/*
 * Decides whether the ride tutorial counts as completed by combining ride-type availability from
 * the repository with the signed-in user's country, all subscribed on the IO scheduler.
 */
package app.di.factories

import app.repository.RideRepository
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.CountryData
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class IsRideTutorialCompletedUseCase(
    private val rideRepository: RideRepository,
    private val authManager: AuthManager
) {
    fun isTutorialCompleted(params: RideType): Single<Boolean> {
        return Single.zip(
            rideRepository.isRideTypeAvailable(params),
            rxSingle {
                authManager.interactor.getUser().returnCountryData() == CountryData.UGANDA
            },
            { hasRides, hasCarRides ->
                hasRides || !hasCarRides
            }).subscribeOn(Schedulers.io())
    }
}
