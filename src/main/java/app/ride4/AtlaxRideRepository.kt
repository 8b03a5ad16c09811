/*
 * Builds request payloads for the ride backend and turns its responses into domain Service values,
 * with every call routed through the base class's modifySingle or modifySingleRaw wrapper.
 * requestRide translates the chosen wallet into a payment method, builds the pickup, drop-off and
 * metadata parts, and maps paired-ride failures to driver-specific errors. The two cancel methods
 * share one recovery rule: a 404 becomes a locally built copy of the ride in the
 * PASSENGERCANCELLED state. Cancellation results always carry the origin and destination of the
 * ride passed in, through the private copy helper at the end.
 */
package app.ride4

import com.gartara.data.entity.ride.request.AtlaxCancelRidePayload
import com.gartara.data.entity.ride.request.AtlaxCancelRideRequest
import com.gartara.data.entity.ride.request.AtlaxCancelTripRequest
import com.gartara.data.entity.ride.request.AtlaxCancelTripRequestWrapper
import com.gartara.data.entity.ride.request.AtlaxCard
import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxPaymentMethod
import com.gartara.data.entity.ride.request.AtlaxTripRequest
import com.gartara.data.entity.ride.request.AtlaxTripRequestWrapper
import com.gartara.data.entity.ride.request.AtlaxUpdateCustomerLocationRequest
import com.gartara.data.entity.ride.request.AtlaxWallet
import com.gartara.data.entity.ride.request.AutoRematchRequest
import com.gartara.data.entity.ride.request.LocationPayload
import com.gartara.data.entity.ride.request.MobileMoneyRequest
import com.gartara.data.entity.ride.request.OnBehalfOfRequest
import com.gartara.data.entity.ride.request.TripRequestMetaData
import com.gartara.data.entity.ride.request.UpdateMetaDataRequestWrapper
import com.gartara.data.entity.ride.request.UpdateTripRequest
import com.gartara.data.entity.ride.request.UpdateTripRequestWrapper
import com.gartara.data.repository.ride.data.RideAtlaxApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierMatching
import com.gartara.domain.entity.ride.TripBillingSchedule
import com.gartara.domain.entity.ride.WhereIAm
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import app.di.injection.BaseRemoteDataSource
import io.reactivex.Single
import java.util.Locale

class AtlaxRideRepository constructor(
    private val api: RideAtlaxApi
) : BaseRemoteDataSource() {

    // Error keys returned by the backend for a failed paired ride request
    private val vehicleSubtypeKey = "vehicle_subtype"
    private val pairingIdKey = "pairing_id"
    private val pickupLocationKey = "pickup_location"

    /**
     * Casting a Service that is not a Service.Ride throws ClassCastException, which surfaces as an
     * error of the Single returned by requestRide.
     */
    private fun toRide(service: Service) = service as Service.Ride

    fun fetchNearestDrivers(lat: Double, lng: Double, type: RideType) =
        modifySingle(api.getNearestDrivers(lat, lng, type.vehicleType))

    fun fetchTierMatching(url: String) =
        modifySingle(api.getTiersMatching("$url/matching_matrix.json"))

    fun fetchWhereIAm(lat: Double, lng: Double) =
        modifySingle(api.getWhereIAm(lat, lng))

    fun requestRide(
        rideType: RideType,
        vehicleSubType: String,
        pickUp: Location,
        destination: Location,
        wallet: Wallet,
        driverReferenceNumber: Int?,
        priceEstimateId: Int,
        priceEstimatePolyline: String?,
        currentPhoneNumber: String,
        centralWalletUUID: String?,
        tripNote: String?,
        businessRequestUUID: String?,
        cardDetails: DpoCard?,
        autoRematchingEnabled: Boolean,
        useMLDispatch: Boolean,
        onBehalfPassengerData: OnBehalfPassengerData?
    ): Single<Service.Ride> {
        // A driver reference number marks a paired ride; this flag picks the ride type string and
        // decides whether failures map to driver errors.
        val isPairedRide = driverReferenceNumber != null
        // The approval id is sent only for business wallets, both at the top level of the request
        // and inside the metadata.
        val requestUuid = if (wallet.walletType == WalletType.BUSINESS) businessRequestUUID
        else null
        val billingSchedule = TripBillingSchedule.END.getRemoteValue()
        // Every wallet sent uses the fixed id "0"; credit and voucher carry the wallet uuid as
        // denariusId, business carries it in both fields, cash carries neither, and card and
        // mobile money wallets send no wallet object.
        val atlaxWallet = when (wallet.walletType) {
            WalletType.CREDIT, WalletType.VOUCHER -> {
                AtlaxWallet(id = "0", denariusId = wallet.uuid, businessWalletId = null)
            }
            WalletType.BUSINESS -> {
                AtlaxWallet(id = "0", denariusId = wallet.uuid, businessWalletId = wallet.uuid)
            }
            WalletType.CASH -> {
                AtlaxWallet(id = "0", denariusId = null, businessWalletId = null)
            }
            else -> null
        }
        // A card is sent only for card wallets; without cardDetails every field becomes an empty
        // string, and the country is upper-cased, so "ke" is sent as "KE".
        val card = if (wallet.walletType == WalletType.CARD) {
            AtlaxCard(
                brand = cardDetails?.brand ?: "",
                last4 = cardDetails?.last4 ?: "",
                token = cardDetails?.token ?: "",
                country = cardDetails?.country?.uppercase() ?: "",
                institution = cardDetails?.institution ?: ""
            )
        } else {
            null
        }
        // This when has no else branch, so it must cover every WalletType; a new type makes it
        // fail to compile until a payment type is chosen. Vouchers are sent as "cash" although
        // their uuid still goes out as denariusId above.
        val paymentType = when (wallet.walletType) {
            WalletType.CREDIT, WalletType.BUSINESS -> "wallet"
            WalletType.VOUCHER, WalletType.CASH -> "cash"
            WalletType.MPESA, WalletType.MTN, WalletType.NXTPE, WalletType.FLEXIPAY -> "mobile_money"
            WalletType.CARD -> "card"
        }
        val mobileMoney = when (wallet.walletType) {
            // The text after the first plus is kept, so "+123456" becomes "123456"; a number
            // without a plus is sent whole, because substringAfter returns the full string when
            // the delimiter is missing.
            WalletType.MPESA -> MobileMoneyRequest(msisdn = currentPhoneNumber.substringAfter("+"), institution = "safaricom")
            WalletType.MTN -> MobileMoneyRequest(msisdn = currentPhoneNumber.substringAfter("+"), institution = "mtn_direct")
            WalletType.NXTPE -> MobileMoneyRequest(msisdn = currentPhoneNumber.substringAfter("+"), institution = "nxtpe")
            WalletType.FLEXIPAY -> MobileMoneyRequest(msisdn = currentPhoneNumber.substringAfter("+"), institution = "flexipay")
            else -> null
        }
        val paymentMethod = AtlaxPaymentMethod(
            wallet = atlaxWallet, card = card, type = paymentType,
            schedule = billingSchedule, mobileMoney = mobileMoney
        )
        val origin = AtlaxLocation(
            latitude = pickUp.latitude,
            longitude = pickUp.longitude,
            address = pickUp.address
        )
        val destinationAtlaxLoc = AtlaxLocation(
            latitude = destination.latitude,
            longitude = destination.longitude,
            address = destination.address
        )
        // pairingId calls toString on the nullable Int, so a regular ride sends the text "null".
        // The metadata's businessWalletId prefers centralWalletUUID and falls back to the wallet
        // uuid, for business wallets only.
        return modifySingle(
            api.orderRide(
                AtlaxTripRequestWrapper(
                    request = AtlaxTripRequest(
                        paymentMethod = paymentMethod,
                        pickupLocation = origin,
                        pickupAddress = pickUp.address,
                        dropOffLocation = destinationAtlaxLoc,
                        dropOffAddress = destination.address,
                        vehicle = rideType.vehicleType,
                        vehicleSubType = vehicleSubType,
                        rideType = (if (isPairedRide) OrderType.PAIRED_RIDE else OrderType.REGULAR_RIDE).toString()
                            .lowercase(Locale.ROOT),
                        pairingId = driverReferenceNumber.toString(),
                        tripRequestMetaData = TripRequestMetaData(
                            priceEstimateId = priceEstimateId,
                            priceEstimatePolyline = priceEstimatePolyline,
                            businessWalletId = if (wallet.walletType == WalletType.BUSINESS) centralWalletUUID
                                ?: wallet.uuid
                            else null,
                            tripNote = tripNote,
                            businessRequestApprovalUUID = requestUuid,
                            useMLDispatch = useMLDispatch
                        ),
                        businessRequestApprovalUUID = requestUuid,
                        onBehalfOf = onBehalfPassengerData?.let {
                            // Passenger details go out only when onBehalfPassengerData is given;
                            // otherwise onBehalfOf is null.
                            OnBehalfOfRequest(
                                name = it.name,
                                phone = it.phoneNumber
                            )
                        },
                        autoRematchRequest = AutoRematchRequest(autoRematchingEnabled)
                    )
                )
            ),
            failureMapper = { failure ->
                when {
                    // Only paired rides get driver-specific errors; every other failure falls back
                    // to unknownError().
                    isPairedRide && failure is Failure.MultipleError -> {
                        // The keys are checked in this order; only vehicle_subtype gives a
                        // distinct error, and every other error set, whether a key matched or not,
                        // becomes DriverNotFound for the given reference number.
                        when {
                            failure.getErrorValueOrNull(vehicleSubtypeKey) != null -> Failure.MismatchDriverSubtype()
                            // driverReferenceNumber is non-null here, because isPairedRide is true
                            // only when it was given.
                            failure.getErrorValueOrNull(pairingIdKey) != null -> Failure.DriverNotFound(driverReferenceNumber!!)
                            failure.getErrorValueOrNull(pickupLocationKey) != null -> Failure.DriverNotFound(driverReferenceNumber!!)
                            else -> Failure.DriverNotFound(driverReferenceNumber!!)
                        }
                    }
                    else -> null
                } ?: unknownError()
            }
        ).map { toRide(it) }
    }

    fun updateTrackableLocation(location: Location): Single<Unit> {
        return modifySingle(
            api.updateTrackableLocation(
                AtlaxUpdateCustomerLocationRequest(
                    trackable = AtlaxUpdateCustomerLocationRequest.AtlaxUpdateTrackableLocationRequestTrackable(
                        location = AtlaxUpdateCustomerLocationRequest.AtlaxUpdateTrackableLocationRequestLocation(
                            lat = location.latitude, lon = location.longitude
                        )
                    )
                )
            ),
            codeMapper = {
                when (it) {
                    // Only HTTP 403 maps to InvalidRideState; every other error code becomes
                    // unknownError().
                    403 -> Failure.InvalidRideState
                    else -> unknownError()
                }
            }
        )
    }

    fun updateTripMetadata(
        tripID: String,
        updateMetaDataRequestWrapper: UpdateMetaDataRequestWrapper
    ) =
        modifySingle(api.updateTripMetadata(tripID, updateMetaDataRequestWrapper))

    fun updateTripStops(tripId: String, tripStops: List<Location>): Single<Service> {
        return modifySingle(
            api.updateTrip(
                rideId = tripId,
                updateTripRequestWrapper = UpdateTripRequestWrapper(UpdateTripRequest(tripStops.map {
                    // Only latitude and longitude of each stop are sent, in the order of
                    // tripStops; addresses are not included.
                    LocationPayload(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }))
            )
        )
    }

    /**
     * The response is copied with the origin and destination of the ride passed in, replacing
     * those it carried. In the copy helper below, a null state keeps the current one, and subtypes
     * other than Ride and Send come back unchanged, without the new locations.
     */
    fun cancelTrip(ride: Service.GeneralRide, reason: String): Single<Service> =
        modifySingle(
            api.cancelTrip(ride.obtainRideId(), AtlaxCancelRideRequest(AtlaxCancelRidePayload(reason)))
        )
            .flatMap { Single.just(it.copy(origin = ride.origin, destination = ride.destination)) }
            .onErrorResumeNext { error ->
                if (error is Failure.Error && error.code == 404) {
                    // A 404 is answered with the ride passed in, set to PASSENGERCANCELLED, so
                    // callers get a successful result instead of an error.
                    Single.just(
                        ride.copy(
                            state = Service.State.PASSENGERCANCELLED,
                            origin = ride.origin,
                            destination = ride.destination
                        )
                    )
                } else {
                    // Any other failure, including a Failure.Error with another code, passes on
                    // unchanged.
                    Single.error(error)
                }
            }

    fun cancelTripRequest(ride: Service.GeneralRide, reason: String): Single<Service> =
        modifySingleRaw(
            api.cancelTripRequest(
                rideId = ride.obtainRideId(),
                request = AtlaxCancelTripRequestWrapper(
                    AtlaxCancelTripRequest(reason = reason)
                )
            )
        )
            .map<Service> { it.toDomain(ride.toKnownServiceType(), ride.obtainRideType()) }
            .flatMap { Single.just(it.copy(origin = ride.origin, destination = ride.destination)) }
            .onErrorResumeNext { error ->
                if (error is Failure.Error && error.code == 404) {
                    Single.just(
                        ride.copy(
                            state = Service.State.PASSENGERCANCELLED,
                            origin = ride.origin,
                            destination = ride.destination
                        )
                    )
                } else {
                    Single.error(error)
                }
            }

    fun fetchCurrentTrip() =
        modifySingle(api.getCurrentTrip())

    /** Rides and sends are data classes; the copy keeps the subtype. */
    private fun Service.copy(
        state: Service.State? = null,
        origin: Location,
        destination: Location
    ): Service = when (this) {
        is Service.Ride -> copy(state = state ?: this.state, origin = origin, destination = destination)
        is Service.Send -> copy(state = state ?: this.state, origin = origin, destination = destination)
        else -> this
    }
}
