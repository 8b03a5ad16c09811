/*
 * Holds the shared logic for tracking services in an ActiveServiceRegistry, which stores services
 * and their locations and publishes both to observers. saveService decides between three paths:
 * refetch and re-save a service that needs acknowledgement, acknowledge a driver cancellation, or
 * store the service directly. The data sources are lateinit and must be assigned before any method
 * that reads them runs.
 */
package app.ride3

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import org.reactivestreams.Publisher

import java.util.concurrent.TimeUnit

import app.repository.ServiceRepository

import app.ride4.ActiveServiceRegistry
import app.ride4.AtlaxRideRepository
import app.ride4.RideRepository as RideDataSource
import app.ride4.RideRepositoryBase

open class ServiceRepositoryBase<ServiceType : Service>(private val generalMultipleServicesUpdatesNotificator: ActiveServiceRegistry<ServiceType>) : ServiceRepository<ServiceType> {
    /**
     * The acknowledgement paths read this to refetch a ride; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rideDataSource: RideDataSource

    lateinit var serviceDataSource: AtlaxRideRepository

    lateinit var extraDataSource: RideRepositoryBase

    override fun setCurrentLocation(gartaRaLocation: GartaRaLocation): Completable = Completable.fromAction {
        generalMultipleServicesUpdatesNotificator.setLocation(gartaRaLocation)
    }

    override fun getService2(serviceId: String): ServiceType? = generalMultipleServicesUpdatesNotificator.getService(serviceId)

    /**
     * Checks run in order, so a service needing acknowledgement takes the refetch path even if it
     * also needs driver-cancelled acknowledgement. That path stores nothing itself: it refetches
     * by ride id and calls saveService on the result, repeating while the fetched ride still needs
     * acknowledgement.
     */
    override fun saveService(service: ServiceType): Completable {
        return if (service.needToAcknowledge()) {
            acknowledgeRideById(service.obtainRideId()!!).ignoreElement()
        } else if (service is Service.Ride && service.needToAcknowledgeDriverCancelled()) {
            acknowledgeFetchedService(service as ServiceType)
                .ignoreElement()
                .onErrorResumeNext {
                    Completable.fromAction {
                        generalMultipleServicesUpdatesNotificator.setService(service)
                    }
                }
        } else {
            Completable.fromAction {
                generalMultipleServicesUpdatesNotificator.setService(service)
            }
        }
    }

    override fun getServices(): List<ServiceType> = generalMultipleServicesUpdatesNotificator.services

    /**
     * True when the registry holds any service at all.
     */
    fun hasPendingAcknowledgement(): Boolean {
        return generalMultipleServicesUpdatesNotificator.hasServices()
    }

    override fun clearServices(): Completable {
        return Completable.fromAction {generalMultipleServicesUpdatesNotificator.reset()}
    }

    override fun removeService(serviceId: String): Completable {
        return Completable.fromAction {generalMultipleServicesUpdatesNotificator.removeService(serviceId)}
    }

    override fun observeServices(): Observable<List<ServiceType>> = generalMultipleServicesUpdatesNotificator.observeServices()

    override fun observeServiceLocation(serviceId: String): Observable<GartaRaLocation> =
        generalMultipleServicesUpdatesNotificator.observeLocation(serviceId)

    /**
     * Fetches the ride, retrying through retryAfterDelay, then saves the fetched copy and emits it
     * once the save completes.
     */
    fun acknowledgeRideById(rideId: String): Single<ServiceType> =
        rideDataSource.getRide(rideId)
            .retryWhen { retryAfterDelay(it) }
            .flatMap {
                saveService(it as ServiceType).andThen(Single.just(it))
            }

    /**
     * The fetched ride only signals success. The flag is set on the passed service itself, which
     * is then saved again. Errors from getRide are not retried here and fall back to the direct
     * store in saveService.
     */
    @Suppress("UNCHECKED_CAST")
    private fun acknowledgeFetchedService(fetchedService: Service): Single<Service> = rideDataSource.getRide(
        fetchedService.obtainRideId()!!
    )
        .flatMap {
            (fetchedService as Service.Ride).driverCancelledAcknowledged()
            saveService(fetchedService as ServiceType)
                .andThen(Single.just(fetchedService))
        }

    private fun rethrowUnlessInvalidState(it: Throwable) =
        if (it is Failure.InvalidRideState) throw it else it

    /**
     * Each error is held for two seconds before the source is resubscribed. InvalidRideState is
     * thrown from map instead, which ends the retries with that error. For example, a network
     * error at 0 s retries at 2 s, while InvalidRideState fails the Single at 2 s. Other errors
     * are retried with no limit.
     */
    private fun retryAfterDelay(errors: Flowable<Throwable>): Publisher<Throwable> =
        errors
            .delay(2L, TimeUnit.SECONDS)
            .map { rethrowUnlessInvalidState(it) }
}
