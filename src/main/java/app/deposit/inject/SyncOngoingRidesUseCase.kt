/*
 * Stores a RealTimeStatus. Each ongoing ride's current service and location, plus deleting the
 * status's top-up notification, becomes a Completable, and merge runs them together on IO.
 */
package app.deposit.inject

import app.di.providers2.ServiceRepositoryProvider
import app.repository.TopUpRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SyncOngoingRidesUseCase(
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val topUpRepository: TopUpRepository
) {

    fun buildObservable(params: SetRealTimeStatusParams): Completable {
        // Repository calls that build these run on the calling thread. An empty list completes at
        // once, and one failure fails the whole merge.
        val list = mutableListOf<Completable>()
        params.status.ongoingRides.forEach { ride ->
            ride.currentService?.also { service ->
                list.add(serviceRepositoryHelper.getServiceRepository(service.toKnownServiceType()).saveService(service))
            }
            ride.gartaRaLocation?.also { location ->
                list.add(serviceRepositoryHelper.getServiceRepository(location.service).setCurrentLocation(location))
            }
        }

        params.status.topUpNotification?.also {
            list.add(topUpRepository.deleteTopUpNotification(it))
        }
        return Completable.merge(list).subscribeOn(Schedulers.io())
    }
}
