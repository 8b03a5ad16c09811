package com.gartara.domain.entity.ride

import android.os.Parcelable
import app.ui.factory.SendOrderItem
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.food.FoodDetails
import com.gartara.domain.entity.food.MerchantInfo
import com.gartara.domain.entity.place.Location
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * An order the customer has running with the backend: a ride, a parcel delivery (send) or a food
 * delivery. Rides and sends share the trip life cycle of [State]; food follows
 * [FoodDetails.OrderState].
 */
sealed class Service : Parcelable {

    /** The order id, the key under which the order is tracked. */
    abstract fun obtainOrderId(): String

    /** The id of the trip behind the order, null while a food order has no ride yet. */
    abstract fun obtainRideId(): String?

    /** True while the order still runs (requested up to drop-off). */
    abstract val isOrderOngoing: Boolean

    /** True once the order reached its end successfully. */
    abstract val isOrderCompleted: Boolean

    /** The same as [isOrderOngoing], for callers that ask it as a call. */
    @JvmName("orderOngoing")
    fun isOrderOngoing(): Boolean = isOrderOngoing

    /** The same as [isOrderCompleted], for callers that ask it as a call. */
    @JvmName("orderCompleted")
    fun isOrderCompleted(): Boolean = isOrderCompleted

    /**
     * Whether [update] may replace this stored copy: an order that no longer runs does not go back
     * to running on a late update.
     */
    fun validateNewUpdate(update: Service): Boolean = isOrderOngoing || !update.isOrderOngoing

    /** True when the backend waits for the customer to acknowledge a state the order reached. */
    abstract fun needToAcknowledge(): Boolean

    abstract fun toKnownServiceType(): KnownServiceTypes

    /** Trip states reported by the backend for rides and sends. */
    enum class State {
        REQUESTED,
        HOPON,
        ACCEPTED,
        ARRIVED,
        PICKEDUP,
        DROPPEDOFF,
        PASSENGERCANCELLED,
        DRIVERCANCELLED,
        DRIVERREJECTED,
        MANUALDISPATCH,
        MANUALDISPATCHACKNOWLEDGED,
        TERMINATED,
        ABORTED
    }

    /** What rides and sends have in common: a driver taking the customer or a parcel from origin to destination. */
    sealed class GeneralRide : Service() {
        abstract val id: String
        abstract val tripId: String?
        abstract val state: State
        abstract val driverId: Int?
        abstract val walletId: String?
        abstract val safeVehicle: SafeVehicle?
        abstract val origin: Location
        abstract val destination: Location
        abstract val requestedAt: Date?
        abstract val acceptedAt: Date?
        abstract val arrivedAt: Date?
        abstract val pickedUpAt: Date?
        abstract val isPair: Boolean
        abstract val priceEstimatePolyline: String?

        override fun obtainOrderId(): String = id

        /** Sends always travel by boda; a ride says its own type. */
        abstract fun obtainRideType(): RideType

        override fun obtainRideId(): String = tripId ?: id

        override val isOrderOngoing: Boolean
            get() = state in ONGOING_STATES

        override val isOrderCompleted: Boolean
            get() = state == State.DROPPEDOFF

        /** A manual dispatch is shown to the customer once and then acknowledged. */
        override fun needToAcknowledge(): Boolean = state == State.MANUALDISPATCH
    }

    @Parcelize
    data class Ride(
        override val id: String,
        override val tripId: String?,
        override val state: State,
        override val driverId: Int? = null,
        val driverAccountId: String? = null,
        override val safeVehicle: SafeVehicle? = null,
        override val walletId: String? = null,
        override val origin: Location,
        override val destination: Location,
        override val requestedAt: Date? = null,
        override val acceptedAt: Date? = null,
        override val arrivedAt: Date? = null,
        override val pickedUpAt: Date? = null,
        override val isPair: Boolean = false,
        val type: RideType = RideType.BODA,
        val vehicleSubtype: String? = null,
        override val priceEstimatePolyline: String? = null,
        val contact: Contact? = null,
        val stops: List<Location> = emptyList(),
        val messages: List<String> = emptyList(),
        val rematching: Rematching? = null,
        val onBehalfPassengerData: OnBehalfPassengerData? = null,
        val customerLastSeenLocation: Location? = null,
        val driverLocation: Location? = null
    ) : GeneralRide() {

        /** Set once the customer has seen that the driver cancelled. */
        @IgnoredOnParcel
        var isDriverCancelledAcknowledged: Boolean = false
            private set

        override fun toKnownServiceType() = KnownServiceTypes.RIDE

        override fun obtainRideType(): RideType = type

        /** A ride booked for the customer themself; one booked on behalf of someone else is secondary. */
        fun isMainOrder(): Boolean = onBehalfPassengerData == null

        /** The order is one the backend re-dispatched to another driver. */
        fun isRematchOrder(): Boolean = rematching?.autoRematch == true && (rematching.count ?: 0) > 0

        /** The order went back to requested while the backend looks for another driver. */
        fun isRematchRequest(): Boolean = state == State.REQUESTED && isRematchOrder()

        /** The backend gave up looking for another driver. */
        fun isRematchExhausted(): Boolean = rematching?.exhausted == true

        fun needToAcknowledgeDriverCancelled(): Boolean =
            state == State.DRIVERCANCELLED && !isDriverCancelledAcknowledged

        fun driverCancelledAcknowledged() {
            isDriverCancelledAcknowledged = true
        }
    }

    @Parcelize
    data class Send(
        override val id: String,
        override val tripId: String?,
        override val state: State,
        override val driverId: Int? = null,
        override val walletId: String? = null,
        val pairingId: Int? = null,
        override val origin: Location,
        override val destination: Location,
        override val requestedAt: Date? = null,
        override val acceptedAt: Date? = null,
        override val arrivedAt: Date? = null,
        override val pickedUpAt: Date? = null,
        override val sender: Contact,
        override val recipient: Contact,
        override val instruction: SendDetails.Instruction,
        override val packageDetails: String,
        override val isPair: Boolean = false,
        override val safeVehicle: SafeVehicle? = null,
        val priceEstimateId: Int? = null,
        override val priceEstimatePolyline: String? = null,
        val stopLocations: List<Location> = emptyList(),
        val orderItems: List<SendOrderItem> = emptyList()
    ) : GeneralRide(), SendDetails {

        override fun toKnownServiceType() = KnownServiceTypes.SEND

        override fun obtainRideType(): RideType = RideType.BODA
    }

    @Parcelize
    data class Food(
        override val deliveryId: String?,
        override val origin: Location,
        override val destination: Location,
        override val orderState: FoodDetails.OrderState,
        override val orderId: String?,
        val driverId: Int?,
        override val rideId: String? = null,
        override val merchantInfo: MerchantInfo,
        override val requestedAt: Date? = null,
        override val confirmedAt: Date? = null,
        override val preparedAt: Date? = null,
        override val pickedUpAt: Date? = null,
        override val deliveredAt: Date? = null,
        /** The rider carrying the order, once one is assigned. */
        val gartaRa: GartaRa? = null
    ) : Service(), FoodDetails {

        val safeVehicle: SafeVehicle? get() = gartaRa

        override fun obtainOrderId(): String = orderId ?: deliveryId.orEmpty()

        override fun obtainRideId(): String? = rideId

        override val isOrderOngoing: Boolean
            get() = orderState !in ENDED_FOOD_STATES

        override val isOrderCompleted: Boolean
            get() = orderState == FoodDetails.OrderState.COMPLETED

        /** A rejected or cancelled order is shown to the customer once and then acknowledged. */
        override fun needToAcknowledge(): Boolean =
            orderState == FoodDetails.OrderState.REJECTED || orderState == FoodDetails.OrderState.CANCELED

        override fun toKnownServiceType() = KnownServiceTypes.FOOD
    }

    companion object {
        private val ONGOING_STATES = setOf(
            State.REQUESTED, State.HOPON, State.ACCEPTED, State.ARRIVED, State.PICKEDUP,
            State.MANUALDISPATCH, State.MANUALDISPATCHACKNOWLEDGED
        )
        private val ENDED_FOOD_STATES = setOf(
            FoodDetails.OrderState.REJECTED, FoodDetails.OrderState.CANCELED, FoodDetails.OrderState.COMPLETED
        )
    }
}
