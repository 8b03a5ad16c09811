/*
 * Models orders as a sealed hierarchy with three Parcelable variants: ride, send and food. Each
 * variant redeclares the shared fields and forwards them to the parent constructor. Ride passes
 * its own rideType and safeCar, while Send and Food hard-code BODA and null. Callers can branch on
 * the subtype, use toKnownServiceType to get a service category, and read safeVehicle to get the
 * vehicle for the order's ride type.
 */
package com.gartara.domain.entity.order

import android.os.Parcelable
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.food.FoodOrder
import com.gartara.domain.entity.food.MerchantInfo
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.SafeVehicle
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.TierType
import kotlinx.parcelize.Parcelize
import app.ui.factory.SendOrderItem
import java.util.Date

/**
 * Defines the shared order details for each of
 * the different order-based service types.
 */
sealed class Order(
    open val id: Int,
    open val uuid: String? = null,
    open val origin: Location,
    open val destination: Location,
    open val requestedAt: Date,
    open val pickedUpAt: Date,
    open val completedAt: Date,
    open val driverRating: Int?,
    open val gartaRa: GartaRa,
    open val receipt: Receipt?,
    open val rideType: RideType,
    open val safeCar: SafeCar?,
    open val promoX: PromoX?
) : Parcelable {

    /**
     * Picks the vehicle matching rideType, so a CAR order with a null safeCar yields null even
     * though gartaRa is always set. The when has no else branch, so a new RideType value will not
     * compile until it is handled here.
     */
    val safeVehicle: SafeVehicle?
        get() = when (rideType) {
            // A BODA order yields gartaRa even when a Ride also carries a non-null safeCar.
            RideType.BODA -> gartaRa
            // Only a Ride can reach this branch, because Send and Food always pass BODA to the
            // parent; the result is null whenever safeCar is null.
            RideType.CAR  -> safeCar
        }

    /**
     * Each variant returns one fixed constant, so the category depends only on the subclass and
     * never on field values.
     */
    abstract fun toKnownServiceType(): KnownServiceTypes

    /**
     * Parcelize builds the Parcelable implementation from the primary constructor properties. Ride
     * narrows receipt to Receipt.Ride?, so a ride order can never hold a receipt of another
     * variant.
     */
    @Parcelize
    data class Ride(
        override val id: Int,
        override val uuid: String? = null,
        override val origin: Location,
        override val destination: Location,
        override val requestedAt: Date,
        override val pickedUpAt: Date,
        override val completedAt: Date,
        override val driverRating: Int?,
        override val gartaRa: GartaRa,
        override val receipt: Receipt.Ride?,
        override val rideType: RideType,
        override val safeCar: SafeCar?,
        override val promoX: PromoX?,
        val tierType: TierType,
        val tripNotes: String?,
    ) : Order(id, uuid, origin, destination, requestedAt, pickedUpAt, completedAt, driverRating, gartaRa, receipt, rideType, safeCar, promoX)  {
        /**
         * Maps every ride order to RIDE, whatever its rideType or tierType.
         */
        override fun toKnownServiceType(): KnownServiceTypes = KnownServiceTypes.RIDE
    }

    /**
     * Send fixes rideType to BODA and passes null for safeCar to the parent, so safeVehicle always
     * resolves to gartaRa for a send order.
     */
    @Parcelize
    data class Send(
        override val id: Int,
        override val origin: Location,
        override val uuid: String? = null,
        override val destination: Location,
        override val requestedAt: Date,
        override val pickedUpAt: Date,
        override val completedAt: Date,
        override val driverRating: Int?,
        override val gartaRa: GartaRa,
        override val receipt: Receipt.Send?,
        override val sender: Contact,
        override val recipient: Contact,
        override val instruction: SendDetails.Instruction,
        override val packageDetails: String,
        override val promoX: PromoX?,
        val orderItems: List<SendOrderItem>,
        val stops: List<Location>,
    ) : Order(id, uuid, origin, destination, requestedAt, pickedUpAt, completedAt, driverRating, gartaRa, receipt, RideType.BODA, null, promoX), SendDetails {
        /**
         * Send also implements SendDetails through sender, recipient, instruction and
         * packageDetails. Its constructor lists origin before uuid, unlike Ride and Food, so
         * positional arguments must follow this order.
         */
        override fun toKnownServiceType(): KnownServiceTypes = KnownServiceTypes.SEND
    }

    /**
     * Food passes BODA and null to the parent exactly as Send does, so its safeVehicle is always
     * gartaRa. Its receipt is narrowed to Receipt.Food?.
     */
    @Parcelize
    data class Food(
        override val id: Int,
        override val uuid: String? = null,
        override val origin: Location,
        override val destination: Location,
        override val requestedAt: Date,
        override val pickedUpAt: Date,
        override val completedAt: Date,
        override val driverRating: Int?,
        override val gartaRa: GartaRa,
        override val receipt: Receipt.Food?,
        val merchant: MerchantInfo,
        val foodOrder: FoodOrder,
        override val promoX: PromoX?,
    ) : Order(id, uuid, origin, destination, requestedAt, pickedUpAt, completedAt, driverRating, gartaRa, receipt, RideType.BODA, null, promoX) {
        /**
         * Maps every food order to FOOD, regardless of merchant or foodOrder contents.
         */
        override fun toKnownServiceType(): KnownServiceTypes = KnownServiceTypes.FOOD
    }
}
