/*
 * Produces a RealTimeStatus of ongoing rides and stores it through SyncOngoingRidesUseCase. This
 * only happens when a ride or send delivery is in progress or params forces it; otherwise it
 * returns an empty status without calling either use case.
 */
package app.deposit.inject

import app.di.factories.GetAllServicesUseCase
import app.repository.RideRepository
import app.repository.SendDeliveryRepository
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.OngoingRide
import io.reactivex.Single

class GetRealTimeStatusUseCase(
    private val setRealTimeStatusUseCase: SyncOngoingRidesUseCase,
    private val getBoundTripUseCase: GetAllServicesUseCase,
    private val rideRepository: RideRepository,
    private val sendRepository: SendDeliveryRepository
) {

    fun buildObservable(params: Boolean): Single<RealTimeStatus> {
        // Checked when buildObservable is called, not on subscription. Null values are dropped,
        // and the status is emitted only after the sync completes.
        return if (rideRepository.isRideInProgress() || sendRepository.isRideInProgress() || params) {
            getBoundTripUseCase.getServiceList(Unit)
                .map { list ->
                    RealTimeStatus(
                        ongoingRides = list.mapNotNull { it.value }
                            .map(::OngoingRide)
                    )
                }
                .flatMap { realTimeStatus ->
                    setRealTimeStatusUseCase.buildObservable(SetRealTimeStatusParams(realTimeStatus)).andThen(Single.just(realTimeStatus))
                }
        } else {
            Single.just(RealTimeStatus(ongoingRides = emptyList()))
        }
    }
}
