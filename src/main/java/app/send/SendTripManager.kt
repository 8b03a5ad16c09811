/*
 * Keeps local state for Send trips in step with the server. Delivery requests go through
 * SendRideRequestUseCase, and each returned Service.Send is stored. The class also registers
 * itself for realtime socket events, converts their payloads to domain objects, and saves them or
 * sets them as driver locations. All saving goes through the inherited saveService and
 * setCurrentLocation. The SendServiceResponse passed to the base class is also used here to look
 * up stored services and to reset. Selected price estimates live in TripPriceEstimateCache, and
 * reset clears that cache before resetting the shared response holder.
 */
package app.send

import app.di.injection.RealtimeSocketListener
import app.realtime2.RealtimeEventListener
import app.repository.SendDeliveryRepository
import app.ride3.RemoteServiceRepository
import app.ride6.SendRideRequestUseCase
import app.ride6.SendServiceResponse
import app.ride6.TripPriceEstimateCache
import app.ui.factory.SendOrderItem
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.ride.response.AtlaxCancellationServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.data.entity.ride.response.DriverLocationResponse
import com.gartara.data.entity.ride.response.GartaRaLocationResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.ride.response.TripIdentifierWrapper
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The socket listener is used only in init and is not kept as a field, so each instance starts
 * receiving events as soon as it is constructed.
 */
internal class SendTripManager @Inject constructor(
    private val localDataSource: TripPriceEstimateCache,
    private val remoteDataSource: SendRideRequestUseCase,
    private val notificator2: SendServiceResponse,
    webSocketManager: RealtimeSocketListener
) : RemoteServiceRepository<Service.Send>(notificator2),
    SendDeliveryRepository, RealtimeEventListener {

    /**
     * Routes each of these nine event names to onEvent; registration happens once per instance, at
     * construction.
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
        webSocketManager.addListener("trip_updated", this)
    }

    /**
     * Resets the SendServiceResponse shared with the base class; only reset calls it, after the
     * estimate cache has been cleared.
     */
    private fun notifyUpdates() {
        notificator2.reset()
    }

    /**
     * Saves the Send, then emits the same object, so downstream steps see it only after the save
     * completes; a failed save turns into an error of the Single instead.
     */
    private fun Service.Send.saveSendThenEmit() =
        saveService().andThen(Single.just(this))

    private fun Service.Send.saveSendThenEmitAgain() =
        saveService().andThen(Single.just(this))

    /**
     * Without the JvmName, this private extension would compile to the same JVM signature as the
     * inherited saveService(Service.Send) it calls. Inside the body, saveService(this) resolves to
     * that one-argument member, not back to the extension.
     */
    @JvmName("saveThisService")
    private fun Service.Send.saveService(): Completable = saveService(this)

    /**
     * For the same reason, the JvmName separates this extension from the inherited
     * setCurrentLocation(GartaRaLocation) it forwards to.
     */
    @JvmName("setThisCurrentLocation")
    private fun GartaRaLocation.setCurrentLocation(): Completable = setCurrentLocation(this)

    /**
     * Writes to the cache synchronously; confirmEstimate wraps it in a Completable so that the
     * write happens on subscription.
     */
    private fun TripSelectedPriceEstimate.saveEstimate() {
        localDataSource.saveTripPriceEstimate(this)
    }

    private fun clearLocal() {
        localDataSource.markTutorialSent()
    }

    /**
     * Reads back the estimate stored by confirmEstimate; what it emits when none was saved is
     * decided by TripPriceEstimateCache.
     */
    override fun getSelectedPriceEstimate(): Single<TripSelectedPriceEstimate> = localDataSource.getTripPriceEstimate()

    /**
     * Events that are not a RealtimeEvent.Message are ignored. For a Message, the content is cast
     * with a hard cast, so content of another type throws ClassCastException out of onEvent. Each
     * save or location update is started on the io scheduler and its Disposable is dropped, so
     * onEvent returns before the work finishes and no branch reports the outcome.
     */
    override fun onEvent(message: RealtimeEvent, eventName: String, topic: String) {
        when (eventName) {
            "trip_cancelled" -> {
                (message as? RealtimeEvent.Message<*>)?.let { event ->
                    (event.content as AtlaxCancellationServiceResponseWrapper).toDomain()
                        .let { it as? Service.Send }
                        ?.saveService()
                        ?.subscribeOn(Schedulers.io())
                        ?.subscribe()
                }
            }
            "trip_driver_arrived",
            "trip_ended",
            "trip_started",
            "ping_accepted",
            "ping_rejected",
            "trip_updated" -> {
                (message as? RealtimeEvent.Message<*>)?.let { event ->
                    (event.content as AtlaxServiceResponseWrapper).toDomain()
                        .let { it as? Service.Send }
                        ?.saveService()
                        ?.subscribeOn(Schedulers.io())
                        ?.subscribe()
                }
            }
            "rides:driver_updated" -> {
                // Because forEach is inline, the return inside it is non-local: the first location
                // whose service is not SEND ends onEvent, and later entries in the same payload
                // are skipped. For example, with payload [send, other, send] only the first
                // location is set. The same holds in the rides:trip_updated branch for a service
                // that is not a Send.
                if (message is RealtimeEvent.Message<*>) {
                    ((message.content as RealtimeMessageWrapper<*>).payload as List<*>).forEach { content ->
                        (content as GartaRaLocationResponse).toDomain()
                            .let { if (it.service != KnownServiceTypes.SEND) return else it }
                            .setCurrentLocation()
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    }
                }
            }
            "location_shared" -> {
                (message as? RealtimeEvent.Message<*>)?.let { event ->
                    (event.content as DriverLocationResponse).toDomain(KnownServiceTypes.SEND)
                        .setCurrentLocation()
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }
            "rides:trip_updated" -> {
                (message as? RealtimeEvent.Message<*>)?.let { event ->
                    ((event.content as RealtimeMessageWrapper<*>).payload as List<*>).forEach {
                        (it as ServiceResponse).toDomain()
                            .let { it as? Service.Send ?: return }
                            .saveService()
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    }
                }
            }
            "trip_request_exhausted" -> {
                (message as? RealtimeEvent.Message<*>)?.let { event ->
                    val id = (event.content as TripIdentifierWrapper).service.id
                    // Acts only if a service is stored under the event's id and its tripId matches
                    // that id. The copy is saved with state MANUALDISPATCHACKNOWLEDGED and every
                    // other field as stored; an unknown id leaves the chain null, so nothing is
                    // saved.
                    notificator2.getService(id)?.takeIf { it.tripId == id }
                        ?.let { it.copy(state = Service.State.MANUALDISPATCHACKNOWLEDGED) }
                        ?.saveService()
                        ?.subscribeOn(Schedulers.io())
                        ?.subscribe()
                }
            }
        }
    }

    /**
     * The shared response holder is reset only after the estimate has been cleared; if clearing
     * fails, the Completable errors and notifyUpdates does not run.
     */
    override fun reset(): Completable =
        localDataSource.clearTripPriceEstimate()
            .andThen(Completable.fromAction {
                notifyUpdates()
            })

    override fun cancel(): Completable =
        Completable.fromAction { clearLocal() }

    override fun checkAvailability(): Single<Boolean> =
        localDataSource.isTutorialSent()

    override fun sendPackage(wallet: Wallet, pickup: Location, sender: Contact, pickupInstructions: String, dropoff: Location, recipient: Contact,
                             dropoffInstructions: String, parcelDescription: String, driverId: Int?, priceEstimateId: Int, priceEstimatePolyline: String,
                             currentPhoneNumber: String, businessId: String, businessReason: String, ordersDetails: List<SendOrderItem>, stops: List<Location>,
                             businessRequestApprovalUUID: String, useMLDispatch:Boolean):
            Single<Service.Send> {
        // The ride is always requested as RideType.BODA, whatever the inputs. businessId is sent
        // as centralWalletUUID and businessRequestApprovalUUID as businessRequestUUID. The
        // returned Send is saved before the Single emits it, so subscribers receive it already
        // stored.
        return remoteDataSource.requestSendRide(
            rideType = RideType.BODA,
            pickUp = pickup,
            destination = dropoff,
            wallet = wallet,
            driverReferenceNumber = driverId,
            sender = sender,
            recipient = recipient,
            pickUpInstructions = pickupInstructions,
            deliveryInstructions = dropoffInstructions,
            packageDescription = parcelDescription,
            priceEstimateId = priceEstimateId,
            priceEstimatePolyline = priceEstimatePolyline,
            currentPhoneNumber = currentPhoneNumber,
            centralWalletUUID = businessId,
            businessReason = businessReason,
            ordersDetails = ordersDetails,
            stops = stops,
            businessRequestUUID = businessRequestApprovalUUID,
            useMLDispatch = useMLDispatch
        )
            .flatMap { it.saveSendThenEmit() }
            .flatMap { it.saveSendThenEmitAgain() }
    }

    /**
     * The save runs on subscription, not when confirmEstimate is called; an exception thrown by
     * the cache becomes the Completable's error.
     */
    override fun confirmEstimate(details: TripSelectedPriceEstimate): Completable =
        Completable.fromAction { details.saveEstimate() }
}
