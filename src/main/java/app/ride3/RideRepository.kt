/*
 * Keeps ride state in step with the server. At construction it registers for eleven realtime event
 * names and converts each payload to domain objects, storing rides through saveService and driver
 * locations through setCurrentLocation on the io scheduler. Request, trip-stop and driver-lookup
 * calls go through serviceDataSource. Two local tutorial stores hold flags and the pending trip
 * request id, and the saveService override resets that id for car rides past the requested state.
 * clearRide wipes both stores and the shared registry.
 */
package app.ride3

import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.ride.response.AtlaxCancellationServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.data.entity.ride.response.DriverLocationResponse
import com.gartara.data.entity.ride.response.GartaRaLocationResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.ride.response.TripIdentifierWrapper
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.Service.Ride
import com.gartara.domain.entity.ride.WhereIAm
import com.gartara.domain.entity.wallet.Wallet

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import app.di.factories.NearestDriver
import app.di.injection.RealtimeSocketListener
import app.realtime2.RealtimeEventListener
import app.repository.RideRepository as RideRequestRepository
import app.ride4.CarsTutorialStore
import app.ride4.RideServiceState
import app.ride4.RideTutorialStore

internal class RideRepository(
    private val rideLocalDataSource: RideTutorialStore,
    private val carsRideLocalDataSource: CarsTutorialStore,
    private val rideMultipleServicesUpdatesNotificator: RideServiceState,
    webSocketManager: RealtimeSocketListener,
) : RemoteServiceRepository<Ride>(rideMultipleServicesUpdatesNotificator), RideRequestRepository, RealtimeEventListener {

    /**
     * Registration happens in the constructor, so events arrive as soon as the repository is
     * built. Any name added here also needs a branch in onEvent, or its messages fall through to
     * Unit.
     */
    init {
        webSocketManager.addListener("location_shared", this)
        webSocketManager.addListener("trip_driver_arrived", this)
        webSocketManager.addListener("ping_accepted", this)
        webSocketManager.addListener("trip_ended", this)
        webSocketManager.addListener("trip_started", this)
        webSocketManager.addListener("trip_cancelled", this)
        webSocketManager.addListener("trip_request_exhausted", this)
        webSocketManager.addListener("ping_rejected", this)
        webSocketManager.addListener("trip_terminated", this)
        webSocketManager.addListener("trip_aborted", this)
        webSocketManager.addListener("trip_updated", this)
    }

    /**
     * Dispatches on the raw event name; each handler ignores events that are not
     * RealtimeEvent.Message. The two rides: names carry lists of entries rather than a single
     * wrapper.
     */
    override fun onEvent(message: RealtimeEvent, rawEventName: String, eventChannel: String) = when (rawEventName) {
        "ping_accepted", "trip_driver_arrived", "trip_updated", "ping_rejected", "trip_started", "trip_ended", "trip_terminated", "trip_aborted" -> onEventServiceWrapper(
            message
        )
        "trip_request_exhausted" -> onEventRequestExhausted(message)
        "trip_cancelled" -> onEventService(message)
        "location_shared" -> onEventLocation(message)
        "rides:driver_updated" -> onEventNonWrapperLocations(message)
        "rides:trip_updated" -> onEventServices(message)
        else -> Unit
    }

    /**
     * The return inside forEach leaves the whole function, so the first entry whose service is not
     * RIDE stops every later entry from being stored. Each stored location is its own
     * fire-and-forget subscription on the io scheduler.
     */
    private fun onEventNonWrapperLocations(message: RealtimeEvent) {
        if (message is RealtimeEvent.Message<*>) {
            @Suppress("UNCHECKED_CAST")
            val payload = (message.content as RealtimeMessageWrapper<*>).payload as List<GartaRaLocationResponse>
            payload.forEach {
                val gartaRaLocation = it.toDomain()
                if (gartaRaLocation.service != KnownServiceTypes.RIDE) {
                    return
                }
                setCurrentLocation(gartaRaLocation)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
            // update the driver's location
        }
    }

    /**
     * As with locations, the first entry that does not map to a Ride ends the loop, so rides after
     * it in the list are not saved.
     */
    private fun onEventServices(message: RealtimeEvent) {
        if (message is RealtimeEvent.Message<*>) {
            @Suppress("UNCHECKED_CAST")
            val payload = (message.content as RealtimeMessageWrapper<*>).payload as List<ServiceResponse>
            payload.forEach {
                val service = it.toDomain()
                if (service !is Ride) {
                    return
                }
                saveService(service)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }

    /**
     * location_shared carries one driver location with no service type of its own, so RIDE is
     * supplied when converting it.
     */
    private fun onEventLocation(message: RealtimeEvent) {
        if (message is RealtimeEvent.Message<*>) {
            val response = message.content as DriverLocationResponse
            setCurrentLocation(response.toDomain(KnownServiceTypes.RIDE))
                .subscribeOn(Schedulers.io())
                .subscribe()
            // update the driver's location
        }
    }

    /**
     * trip_cancelled uses the cancellation wrapper; a result that is not a Ride is dropped with
     * nothing stored.
     */
    private fun onEventService(message: RealtimeEvent) {
        if (message is RealtimeEvent.Message<*>) {
            val response = message.content as AtlaxCancellationServiceResponseWrapper

            val result = response.toDomain()
            if (result !is Ride) {
                return
            }
            saveService(result)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    /**
     * Acts only when the registry already holds the trip. The id is compared again against
     * ride.tripId, so a lookup that returns a different trip changes nothing.
     */
    private fun onEventRequestExhausted(message: RealtimeEvent) {
        if (message is RealtimeEvent.Message<*>) {
            val tripId = (message.content as TripIdentifierWrapper).service.id
            val ride = rideMultipleServicesUpdatesNotificator.getService(tripId)
            if (ride != null && ride.tripId == tripId) {
                // the request ran out of drivers; mark it as acknowledged for manual dispatch
                saveService(ride.copy(state = Service.State.MANUALDISPATCHACKNOWLEDGED))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }

    /**
     * Eight event names share this path because they carry the same wrapper. Whatever state the
     * server reports is stored, and saveService decides whether an acknowledgement fetch comes
     * first.
     */
    private fun onEventServiceWrapper(message: RealtimeEvent) {
        if (message is RealtimeEvent.Message<*>) {
            val response = message.content as AtlaxServiceResponseWrapper

            val service = response.toDomain()
            if (service !is Ride) {
                return
            }
            saveService(service)
                .subscribeOn(Schedulers.io())
                .subscribe()
            // update the services
        }
    }

    override fun getWhereIAm(lat: Double, lng: Double): Single<WhereIAm> =
        serviceDataSource.fetchWhereIAm(lat, lng)

    /**
     * The updated service is cast to Ride, so a non-Ride response fails the Single with a
     * ClassCastException.
     */
    override fun setTripStops(
        tripId: String,
        locations: List<Location>,
    ): Single<Ride> = serviceDataSource.updateTripStops(tripId, locations).map { it as Ride }

    /**
     * The action runs only on subscription. BODA and CAR each mark their own tutorial store, and
     * any other type does nothing.
     */
    override fun selectRideType(rideType: RideType): Completable = Completable.fromAction {
        when (rideType) {
            RideType.BODA -> rideLocalDataSource.markRideTutorialSeen()
            RideType.CAR -> carsRideLocalDataSource.markCarsTutorialShown()
            else -> {
            }
        }
    }

    /**
     * True when the tutorial flag for that type is set or the registry holds any service. For
     * example, a false flag with one tracked ride gives true. The registry is checked when the
     * flag is emitted, not when this method is called.
     */
    override fun isRideTypeAvailable(rideType: RideType): Single<Boolean> {
        return when (rideType) {
            RideType.BODA -> rideLocalDataSource.isRideTutorialShown()
            RideType.CAR -> carsRideLocalDataSource.getCarsTutorialShown
        }
            .map { it || hasPendingAcknowledgement() }
    }

    private fun wrapInOptionalBoxes(rides: List<Service>): List<OptionalBox<Service>> =
        rides.map { OptionalBox(it) }

    /**
     * Only a Failure.Error with code 404 becomes an empty list. Any other throwable, including
     * other error codes, is passed on unchanged.
     */
    private fun recoverNotFound(t: Throwable): Single<List<OptionalBox<Service>>> {
        return if ((t as? Failure.Error)?.code == 404) Single.just(emptyList())
        else Single.error(t)
    }

    override fun clearRideSelection(): Completable = Completable.fromAction {
        rideLocalDataSource.clearRideSelection()
    }

    /**
     * The NO_VALUE write happens when saveService is called, not when the returned Completable is
     * subscribed. The base class calls saveService again while acknowledging, and those inner
     * calls also pass through this override.
     */
    override fun saveService(service: Ride): Completable {
        if (service.type == RideType.CAR && service.state != Service.State.REQUESTED) {
            rideLocalDataSource.savePendingTripRequest("NO_VALUE")
        }
        return super.saveService(service)
    }

    override fun requestRide(
        rideType: RideType,
        vehicleSubType: String,
        pickUp: Location,
        destination: Location,
        wallet: Wallet?,
        driverReferenceNumber: Int?,
        priceEstimateId: Int,
        priceEstimatePolyline: String?,
        currentPhoneNumber: String,
        centralWalletUUID: String?,
        tripNote: String?,
        businessRequestUUID: String,
        dpoCard: DpoCard?,
        autoRematchingEnabled: Boolean,
        useMLDispatch: Boolean,
        userName: String,
        onBehalfPassengerData: OnBehalfPassengerData?,
    ): Single<Ride> {
        // wallet must be non-null: the !! throws during this call, before any Single is built. The
        // response is saved first, and the Single emits only after that save completes.
        return serviceDataSource
            .requestRide(
                rideType,
                vehicleSubType,
                pickUp,
                destination,
                wallet!!,
                driverReferenceNumber,
                priceEstimateId,
                priceEstimatePolyline,
                currentPhoneNumber,
                centralWalletUUID,
                tripNote,
                businessRequestUUID,
                dpoCard,
                autoRematchingEnabled,
                useMLDispatch,
                onBehalfPassengerData,
            )
            .flatMap { rideResponse ->
                saveService(rideResponse).andThen(Single.just(rideResponse))
            }.doOnSuccess {
                // This runs after saveService, so when a CAR response is not in REQUESTED, the
                // NO_VALUE written during the save is overwritten by the order id.
                rideLocalDataSource.savePendingTripRequest(it.obtainOrderId())
            }
    }

    override fun hasActiveRide(): Single<Boolean> = rideLocalDataSource.isPlusRideTutorialShown()

    override fun getNearestDrivers(
        lat: Double,
        lng: Double,
        rideType: RideType,
    ): Single<List<NearestDriver>> =
        serviceDataSource.fetchNearestDrivers(lat, lng, rideType)

    /**
     * Steps run in sequence: local ride data, then the cars tutorial flag, then the shared
     * registry. A failure in an earlier step skips the later ones.
     */
    override fun clearRide(): Completable =
        rideLocalDataSource.clearAllData()
            .andThen(carsRideLocalDataSource.resetCarsTutorial)
            .andThen(Completable.fromAction { rideMultipleServicesUpdatesNotificator.reset() })

    override fun checkLocationAvailability(location: Location): Single<Unit> =
        serviceDataSource.updateTrackableLocation(location)

    /**
     * A 404 from fetchCurrentTrip yields an empty list instead of an error.
     */
    override fun getOptionalServices(): Single<List<OptionalBox<Service>>> =
        serviceDataSource
            .fetchCurrentTrip()
            .map { wrapInOptionalBoxes(it) }
            .onErrorResumeNext { e -> recoverNotFound(e) }
}
