package app.booking

import app.domain.ride.RideEndReason
import app.domain.ride.StopType
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierType

/**
 * The ride booking flow's state machine, held by RideStateManager. Every state carries the booking
 * details gathered so far ([Booking]); a transition returns a new state (never mutates), so
 * RideStateManager can publish only when the result differs (data-class equality).
 *
 * Flow: PlaceBookingDetails / PlaceDrag (choose pick-up and drop-off) -> SimilarAddressesWarning or
 * FarPickupAddressWarning when the stops are odd -> RideSummaryDetailed (fare, payment) ->
 * StandardRideRequest (searching) -> RideBooking (accepted) -> ExpressRideRequest (arrived) ->
 * DraftRideState (started); the ride's end or failure leads to the end cards.
 */
sealed class RideState {

    /** The booking details every state carries. */
    data class Booking(
        val rideType: RideType,
        val businessRequest: BusinessRequest? = null,
        val hasOngoingRide: Boolean = false,
        val comingSoon: Boolean = false,
        val pickUp: RidePlaceSelected? = null,
        val dropOff: RidePlaceSelected? = null,
        val currentLocation: Location? = null,
        val priceEstimateId: Int? = null,
        val priceEstimatePolyline: String? = null,
        // The standard tier of the ride type until one is chosen.
        val tierType: TierType = TierType.findByVehicleTypeAndSubtype(rideType, "standard") ?: TierType.BIKE_STANDARD,
        val walletId: String? = null,
        val paymentMethod: String? = null,
        val pairNumber: Int? = null,
        val tripNote: String? = null,
        val onBehalfPassengerData: OnBehalfPassengerData? = null,
        val locked: Boolean = false,
        val customPopup: (() -> Unit)? = null
    )

    abstract val booking: Booking

    /** The same state with other booking details. */
    protected abstract fun with(booking: Booking): RideState

    val rideType: RideType get() = booking.rideType
    open val pickUp: RidePlaceSelected? get() = booking.pickUp
    open val dropOff: RidePlaceSelected? get() = booking.dropOff
    val businessRequest: BusinessRequest? get() = booking.businessRequest
    val customPopup: (() -> Unit)? get() = booking.customPopup
    val isComingSoon: Boolean get() = booking.comingSoon
    val hasValidPickUp: Boolean get() = booking.pickUp != null
    val tierType: TierType get() = booking.tierType
    val walletId: String? get() = booking.walletId
    val priceEstimateId: Int? get() = booking.priceEstimateId
    val priceEstimatePolyline: String? get() = booking.priceEstimatePolyline
    val pairNumber: Int? get() = booking.pairNumber
    val tripNote: String? get() = booking.tripNote
    val onBehalfPassengerData: OnBehalfPassengerData? get() = booking.onBehalfPassengerData
    val paymentMethod: String? get() = booking.paymentMethod
    /** The payment method the ride is held to, if one was set; it limits the estimates offered. */
    val paymentRestriction: String? get() = booking.paymentMethod
    val isLocked: Boolean get() = booking.locked

    /** True in the states of a ride a driver has taken (accepted, arrived, started). */
    open val isPickUpCleared: Boolean get() = false

    // ---- the states ----

    /** The ongoing ride requests of this type, before a new booking. */
    data class BookingDetails(override val booking: Booking) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** Choosing the pick-up or drop-off place from a list. */
    data class PlaceBookingDetails(override val booking: Booking, val mode: StopType) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** Choosing the pick-up or drop-off place by dragging the map. */
    data class PlaceDrag(override val booking: Booking, val mode: StopType, val isSkipFirst: Boolean = false) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The chosen place is not served (yet). */
    data class ComingSoonState(override val booking: Booking, val mode: StopType) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** Pick-up and drop-off are (nearly) the same place. */
    data class SimilarAddressesWarning(override val booking: Booking) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The pick-up is far from where the user is. */
    data class FarPickupAddressWarning(override val booking: Booking) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The summary: route, tiers, fare and payment, before ordering ([summaryState]: why it is shown again). */
    data class RideSummaryDetailed(override val booking: Booking, val summaryState: RideEndReason? = null) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The summary's price summary (its info sheet), before the route is settled again. */
    data class RideSummaryInfo(override val booking: Booking) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** Choosing a DPO card to pay with. */
    data class DpoRideCard(override val booking: Booking) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** A ride with a chosen (paired) driver is being checked. */
    data class RideSummaryBasic(override val booking: Booking) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** No driver was found. */
    data class PrimitiveRideCard(override val booking: Booking, val reason: RideEndReason) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The ride was cancelled by the driver or aborted, or the paired driver can't take it. */
    data class CancellableRideCard(override val booking: Booking, val reason: RideEndReason) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The ride is ordered (ride null until the server has it) and a driver is searched. */
    data class StandardRideRequest(override val booking: Booking, val ride: Service.Ride? = null) : RideState() {
        override val pickUp: RidePlaceSelected get() = booking.pickUp ?: ride!!.origin.toSelected()
        override val dropOff: RidePlaceSelected get() = booking.dropOff ?: ride!!.destination.toSelected()
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The ride is being matched to another driver. */
    data class ScheduledRideState(override val booking: Booking, val ride: Service.Ride?) : RideState() {
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** A driver accepted the ride. */
    data class RideBooking(override val booking: Booking, val ride: Service.Ride) : RideState() {
        override val isPickUpCleared get() = true
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The driver arrived at the pick-up. */
    data class ExpressRideRequest(override val booking: Booking, val ride: Service.Ride) : RideState() {
        override val isPickUpCleared get() = true
        override fun with(booking: Booking) = copy(booking = booking)
    }

    /** The ride has started (passenger picked up). */
    data class DraftRideState(override val booking: Booking, val ride: Service.Ride) : RideState() {
        override val isPickUpCleared get() = true
        override fun with(booking: Booking) = copy(booking = booking)
    }

    // ---- transitions ----

    /** Back to the start of the booking (pick-up), keeping ride type and business request. */
    fun getResetState(): RideState =
        PlaceBookingDetails(Booking(rideType, businessRequest), StopType.PICK_UP)

    /** Back to the start of the booking with nothing kept but the ride type. */
    fun resetState(): RideState = PlaceBookingDetails(Booking(rideType), StopType.PICK_UP)

    /** A new booking after the ongoing ones (or after an ended ride). */
    fun newRide(): RideState = PlaceBookingDetails(Booking(rideType, businessRequest), StopType.PICK_UP)

    fun clearBusinessRequest(): RideState = with(booking.copy(businessRequest = null))

    fun withComingSoonFlag(comingSoon: Boolean): RideState = with(booking.copy(comingSoon = comingSoon))

    /** Locked, a paired ride's driver can't take it (no driver has the number, or they turned it down): the card saying so. */
    fun serCancelFlag(locked: Boolean): RideState = with(booking.copy(locked = locked)).let {
        if (locked && booking.pairNumber != null) it.withRouteMode(RideEndReason.ABORTED) else it
    }

    /** A driver's number was given: the ride is ordered with that driver (paired). */
    fun assignDriver(pairNumber: Int?): RideState = StandardRideRequest(booking.copy(pairNumber = pairNumber))

    fun withClearedPaymentMethod(): RideState = with(booking.copy(paymentMethod = null))

    fun withPaymentMethod(paymentMethod: String): RideState = with(booking.copy(paymentMethod = paymentMethod))

    fun setWalletUuid(uuid: String): RideState = with(booking.copy(walletId = uuid))

    fun withCustomPopup(popup: (() -> Unit)?): RideState = with(booking.copy(customPopup = popup))

    fun setSheetState(data: OnBehalfPassengerData): RideState = with(booking.copy(onBehalfPassengerData = data))

    fun setPickUp(place: RidePlaceSelected): RideState = with(booking.copy(pickUp = place))

    fun setDropOff(place: RidePlaceSelected): RideState = with(booking.copy(dropOff = place))

    /** The chosen tier's estimate, with the stops it was made for. */
    fun setPriceEstimate(
        origin: RidePlaceSelected,
        dropOff: RidePlaceSelected,
        priceEstimateId: Int?,
        priceEstimatePolyline: String?,
        tierType: TierType
    ): RideState = with(
        booking.copy(
            pickUp = origin, dropOff = dropOff, priceEstimateId = priceEstimateId,
            priceEstimatePolyline = priceEstimatePolyline, tierType = tierType
        )
    )

    /** The pick-up is far from the user's location: warn. */
    fun setCurrentLocation(location: Location): RideState =
        FarPickupAddressWarning(booking.copy(currentLocation = location))

    /** Pick-up and drop-off lie within [distance] metres: warn. */
    fun nearPickUp(distance: Int): RideState = SimilarAddressesWarning(booking)

    /** Choose the place of [stop] again (from the list, or by dragging when [forceDragStep]). */
    fun changeStopTypeAndClearPickUp(
        stop: StopType,
        withServiceButton: Boolean,
        clearLocation: Boolean,
        forceDragStep: Boolean
    ): RideState {
        val cleared = if (!clearLocation) booking else when (stop) {
            StopType.PICK_UP -> booking.copy(pickUp = null)
            StopType.DROP_OFF -> booking.copy(dropOff = null)
        }
        return if (forceDragStep) PlaceDrag(cleared, stop, withServiceButton) else PlaceBookingDetails(cleared, stop)
    }

    /** Set the place of [stop] by dragging the map; [isFastest] skips the first (list) step. */
    fun forceDropOffType(stop: StopType, isFastest: Boolean): RideState = PlaceDrag(booking, stop, isFastest)

    /** The bottom sheet shows the list for [stop]. */
    fun changeBottomState(stop: StopType): RideState = PlaceBookingDetails(booking, stop)

    /** The route is settled ([RideEndReason.NORMAL]: to the summary) or the ride ended otherwise. */
    fun withRouteMode(reason: RideEndReason): RideState = when (reason) {
        RideEndReason.NORMAL -> RideSummaryDetailed(booking)
        RideEndReason.NOT_DRIVER_FOUND -> PrimitiveRideCard(booking, reason)
        RideEndReason.DRIVER_CANCELLED, RideEndReason.ABORTED -> CancellableRideCard(booking, reason)
    }

    /** The ride is dropped: back to the summary of the same booking. */
    fun clearRide(): RideState = RideSummaryDetailed(booking)

    /** The server holds the requested ride: searching for a driver. */
    fun withRequestDetails(ride: Service.Ride): RideState = StandardRideRequest(booking.withRide(ride), ride)

    /** The ride is matched to another driver. */
    fun rematch(ride: Service.Ride): RideState = ScheduledRideState(booking.withRide(ride), ride)

    /** A driver accepted the ride. */
    fun setRideDetails(ride: Service.Ride): RideState = RideBooking(booking.withRide(ride), ride)

    /** The driver arrived. */
    fun setFare(ride: Service.Ride): ExpressRideRequest = ExpressRideRequest(booking.withRide(ride), ride)

    /** The passenger was picked up: the ride runs. */
    fun setStartedRide(ride: Service.Ride): DraftRideState = DraftRideState(booking.withRide(ride), ride)

    /** The ride goes on to its end (picked up); shown as the started ride. */
    fun onRideEnded(ride: Service.Ride): DraftRideState = DraftRideState(booking.withRide(ride), ride)

    companion object {

        /** The first state of a new booking flow. */
        fun startRide(
            rideType: RideType,
            hasOngoingRide: Boolean,
            businessRequest: BusinessRequest?,
            updateDetails: Boolean
        ): RideState {
            val booking = if (businessRequest == null) Booking(rideType, hasOngoingRide = hasOngoingRide) else Booking(
                rideType = rideType,
                businessRequest = businessRequest,
                hasOngoingRide = hasOngoingRide,
                pickUp = businessRequest.pickupLocation.toSelected(),
                dropOff = businessRequest.dropOffLocation.toSelected(),
                priceEstimateId = businessRequest.priceEstimateId,
                priceEstimatePolyline = businessRequest.priceEstimatePolyline,
                tierType = businessRequest.tierType,
                walletId = businessRequest.businessWalletId,
                tripNote = businessRequest.tripNote
            )
            return when {
                hasOngoingRide -> BookingDetails(booking)
                businessRequest == null -> PlaceBookingDetails(booking, StopType.PICK_UP)
                businessRequest.lockLocation -> RideSummaryDetailed(booking)
                updateDetails -> PlaceDrag(booking, StopType.DROP_OFF)
                else -> RideSummaryDetailed(booking)
            }
        }

        /** The state a ride from the server is in, for a screen that had no state yet. */
        fun fromRide(ride: Service.Ride): RideState {
            val booking = Booking(ride.type).withRide(ride)
            return when (ride.state) {
                Service.State.ACCEPTED -> RideBooking(booking, ride)
                Service.State.ARRIVED -> ExpressRideRequest(booking, ride)
                Service.State.PICKEDUP -> DraftRideState(booking, ride)
                else -> StandardRideRequest(booking, ride)
            }
        }

        private fun Booking.withRide(ride: Service.Ride) = copy(
            pickUp = pickUp ?: ride.origin.toSelected(),
            dropOff = dropOff ?: ride.destination.toSelected(),
            priceEstimatePolyline = priceEstimatePolyline ?: ride.priceEstimatePolyline,
            onBehalfPassengerData = onBehalfPassengerData ?: ride.onBehalfPassengerData,
            tierType = TierType.findByVehicleTypeAndSubtype(ride.type, ride.vehicleSubtype) ?: tierType
        )
    }
}
