/*
 * Models the receipt of a finished order as a sealed hierarchy of food, ride and send receipts
 * that Android can pass between components through a Parcel. The base class holds total, currency,
 * adjustments and payment state, and derives charges, discounts and keyed lookups from the
 * adjustments list. Each concrete receipt writes its fields to the parcel in a fixed order and its
 * CREATOR reads them back in that same order. Nested adjustments and payment methods are written
 * inline by calling their own writeToParcel and createFromParcel directly, without a class marker.
 */
package com.gartara.domain.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.wallet.CardDetails

/**
 * Properties are open so each subclass can redeclare them as constructor properties and have them
 * take part in its data-class equals, hashCode and copy. The base class leaves writeToParcel and
 * CREATOR to each concrete subclass.
 */
sealed class Receipt(
    open val total: Double,
    open val currency: String,
    open val adjustments: List<Adjustment>,
    open val paymentProcessState: PaymentProcessState
) : Parcelable {

    /**
     * Only strictly positive values count as charges, so an adjustment of exactly 0.0 appears
     * neither here nor in totalDiscount.
     */
    val chargeList
        get() = adjustments.filter { it.value > 0.0 }

    /**
     * The result is a negative number or 0.0, never a positive one. For adjustments of 2.0, -1.5,
     * -0.5 and 0.0, this returns -2.0. With no negative entries, the sum of the empty list is 0.0.
     */
    val totalDiscount
        get() = adjustments.filter { it.value < 0.0 }
            .sumByDouble { it.value }

    /**
     * The name is matched ignoring case, and only the first match is used when names repeat.
     * Returns null when no adjustment has that name.
     */
    fun getTripValueByKey(key: String) =
        adjustments.firstOrNull { it.name.equals(key, true) }?.value

    /**
     * Its parcel form is the name string followed by the value double. Receipts embed it by
     * calling writeToParcel and createFromParcel directly, so the reader must be positioned
     * exactly at an adjustment.
     */
    class Adjustment(
        val name: String,
        val value: Double
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeDouble(value)
        }

        companion object CREATOR : Parcelable.Creator<Adjustment> {
            /**
             * The cast to String throws if the parcel holds a null string at this position.
             */
            override fun createFromParcel(parcel: Parcel): Adjustment {
                return Adjustment(
                    parcel.readString() as String,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Adjustment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout is total, currency, adjustment count, each adjustment, state name,
     * paymentMethod, basketPrice, deliveryFee.
     */
    data class Food(
        override val total: Double,
        override val currency: String,
        override val adjustments: List<Adjustment>,
        override val paymentProcessState: PaymentProcessState,
        val paymentMethod: String,
        val basketPrice: Double,
        val deliveryFee: Double
    ) : Receipt(total, currency, adjustments, paymentProcessState), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(total)
            parcel.writeString(currency)
            // The count prefix lets the reader know how many adjustments to read before the state
            // name.
            parcel.writeInt(adjustments.size)
            adjustments.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(paymentProcessState.name)
            parcel.writeString(paymentMethod)
            parcel.writeDouble(basketPrice)
            parcel.writeDouble(deliveryFee)
        }

        companion object CREATOR : Parcelable.Creator<Food> {
            /**
             * Reads must follow writeToParcel field by field. One step out of order shifts every
             * later read onto the wrong bytes.
             */
            override fun createFromParcel(parcel: Parcel): Food {
                val total = parcel.readDouble()
                val currency = parcel.readString() as String
                var size = parcel.readInt()
                val adjustments = mutableListOf<Adjustment>()
                // A count of zero or below leaves the list empty and reads no adjustment bytes.
                while (size > 0) {
                    adjustments.add(Adjustment.createFromParcel(parcel))
                    size -= 1
                }
                // valueOf throws IllegalArgumentException if the stored name does not match a
                // PaymentProcessState constant.
                val paymentProcessState = PaymentProcessState.valueOf(parcel.readString() as String)
                val paymentMethod = parcel.readString() as String
                val basketPrice = parcel.readDouble()
                val deliveryFee = parcel.readDouble()
                return Food(
                    total,
                    currency,
                    adjustments,
                    paymentProcessState,
                    paymentMethod,
                    basketPrice,
                    deliveryFee
                )
            }

            /**
             * Required by the Parcelable contract, this returns an array of the requested size
             * with every slot null.
             */
            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shared base for Ride and Send. It carries the fare breakdown and the list of payment
     * methods, but has no parcel code of its own.
     */
    abstract class GeneralRide(
        override val total: Double,
        override val currency: String,
        override val adjustments: List<Adjustment>,
        override val paymentProcessState: PaymentProcessState,
        open val paymentMethods: List<PaymentMethod>,
        open val baseFare: Double,
        open val duration: Double,
        open val distance: Double,
        open val minFare: Double?,
        open val subTotal: Double,
        open val rounding: Double
    ) : Receipt(total, currency, adjustments, paymentProcessState) {

        /**
         * Looks only at the first payment method. It is null when the list is empty or when that
         * method's paymentType is null.
         */
        val mobileMoneyType: PaymentMethod.Type?
            get() = paymentMethods.firstOrNull()?.paymentType
    }

    /**
     * Ride and Send have the same fields and write the same byte layout.
     */
    data class Ride(
        override val total: Double,
        override val currency: String,
        override val adjustments: List<Adjustment>,
        override val paymentProcessState: PaymentProcessState,
        override val paymentMethods: List<PaymentMethod>,
        override val baseFare: Double,
        override val duration: Double,
        override val distance: Double,
        override val minFare: Double?,
        override val subTotal: Double,
        override val rounding: Double
    ) : GeneralRide(
        total,
        currency,
        adjustments,
        paymentProcessState,
        paymentMethods,
        baseFare,
        duration,
        distance,
        minFare,
        subTotal,
        rounding
    ), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * After the adjustments comes the payment method count, then each method, the three fare
         * doubles, minFare as a flag plus an optional double, then subTotal and rounding.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(total)
            parcel.writeString(currency)
            parcel.writeInt(adjustments.size)
            adjustments.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(paymentProcessState.name)
            parcel.writeInt(paymentMethods.size)
            paymentMethods.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeDouble(baseFare)
            parcel.writeDouble(duration)
            parcel.writeDouble(distance)
            // A minFare of 3.5 writes 1 then 3.5. A null minFare writes only 0, so the two cases
            // differ in length.
            minFare?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(subTotal)
            parcel.writeDouble(rounding)
        }

        companion object CREATOR : Parcelable.Creator<Ride> {
            /**
             * The same local size variable is reused for the payment method count once the
             * adjustment loop has counted it down.
             */
            override fun createFromParcel(parcel: Parcel): Ride {
                val total = parcel.readDouble()
                val currency = parcel.readString() as String
                var size = parcel.readInt()
                val adjustments = mutableListOf<Adjustment>()
                while (size > 0) {
                    adjustments.add(Adjustment.createFromParcel(parcel))
                    size -= 1
                }
                val paymentProcessState = PaymentProcessState.valueOf(parcel.readString() as String)
                size = parcel.readInt()
                val paymentMethods = mutableListOf<PaymentMethod>()
                while (size > 0) {
                    paymentMethods.add(PaymentMethod.createFromParcel(parcel))
                    size -= 1
                }
                val baseFare = parcel.readDouble()
                val duration = parcel.readDouble()
                val distance = parcel.readDouble()
                // A flag of 0 gives null. Any other flag value causes one double to be read.
                val minFare: Double? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
                val subTotal = parcel.readDouble()
                val rounding = parcel.readDouble()

                return Ride(
                    total,
                    currency,
                    adjustments,
                    paymentProcessState,
                    paymentMethods,
                    baseFare,
                    duration,
                    distance,
                    minFare,
                    subTotal,
                    rounding
                )
            }

            override fun newArray(size: Int): Array<Ride?> {
                return arrayOfNulls(size)

            }
        }
    }

    /**
     * Its parcel code mirrors Ride line for line. Any change to the field order must be made in
     * both writeToParcel and createFromParcel, and in Ride if the layouts are meant to stay alike.
     */
    data class Send(
        override val total: Double,
        override val currency: String,
        override val adjustments: List<Adjustment>,
        override val paymentProcessState: PaymentProcessState,
        override val paymentMethods: List<PaymentMethod>,
        override val baseFare: Double,
        override val duration: Double,
        override val distance: Double,
        override val minFare: Double?,
        override val subTotal: Double,
        override val rounding: Double
    ) : GeneralRide(
        total,
        currency,
        adjustments,
        paymentProcessState,
        paymentMethods,
        baseFare,
        duration,
        distance,
        minFare,
        subTotal,
        rounding
    ), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(total)
            parcel.writeString(currency)
            parcel.writeInt(adjustments.size)
            adjustments.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(paymentProcessState.name)
            parcel.writeInt(paymentMethods.size)
            paymentMethods.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeDouble(baseFare)
            parcel.writeDouble(duration)
            parcel.writeDouble(distance)
            minFare?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(subTotal)
            parcel.writeDouble(rounding)
        }

        companion object CREATOR : Parcelable.Creator<Send> {
            /**
             * Reads in the order Send.writeToParcel writes, including the minFare presence flag.
             */
            override fun createFromParcel(parcel: Parcel): Send {
                val total = parcel.readDouble()
                val currency = parcel.readString() as String
                var size = parcel.readInt()
                val adjustments = mutableListOf<Adjustment>()
                while (size > 0) {
                    adjustments.add(Adjustment.createFromParcel(parcel))
                    size -= 1
                }
                val paymentProcessState = PaymentProcessState.valueOf(parcel.readString() as String)
                size = parcel.readInt()
                val paymentMethods = mutableListOf<PaymentMethod>()
                while (size > 0) {
                    paymentMethods.add(PaymentMethod.createFromParcel(parcel))
                    size -= 1
                }
                val baseFare = parcel.readDouble()
                val duration = parcel.readDouble()
                val distance = parcel.readDouble()
                val minFare: Double? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
                val subTotal = parcel.readDouble()
                val rounding = parcel.readDouble()

                return Send(
                    total,
                    currency,
                    adjustments,
                    paymentProcessState,
                    paymentMethods,
                    baseFare,
                    duration,
                    distance,
                    minFare,
                    subTotal,
                    rounding
                )
            }

            override fun newArray(size: Int): Array<Send?> {
                return arrayOfNulls(size)

            }
        }
    }

    /**
     * Parcel form is name, value and institution. Institution is written with writeString, so it
     * may be null.
     */
    data class PaymentMethod(
        private val name: String,
        val value: Double,
        val institution: String?
    ) : Parcelable {

        /**
         * MOBILE_MONEY is not a constant here. Such names are resolved to MPESA, NXTPE, MTN or
         * FLEXIPAY through the institution.
         */
        enum class Type {
            CASH,
            CREDIT,
            BUSINESS,
            PROMO,
            MPESA,
            MTN,
            CARD,
            FLEXIPAY,
            NXTPE,
        }

        /**
         * Declared outside the constructor, so it takes no part in equals, hashCode or copy.
         * writeToParcel does not write it, so an instance read back from a parcel has it null.
         */
        var cardDetails: CardDetails? = null

        fun paymentName() = name

        /**
         * Direct names are compared to the enum names ignoring case, for example "cash" gives
         * CASH. Any name that matches no case yields null.
         */
        val paymentType: Type?
            get() = when {
                name.equals(Type.CASH.name, true) -> Type.CASH
                name.equals(Type.CARD.name, true) -> Type.CARD
                name.equals(Type.CREDIT.name, true) -> Type.CREDIT
                name.equals(Type.BUSINESS.name, true) -> Type.BUSINESS
                name.equals(Type.PROMO.name, true) -> Type.PROMO
                // Unlike the name, the institution is compared case-sensitively: "safaricom" gives
                // MPESA but "Safaricom" gives null, as does a null institution.
                name.equals("MOBILE_MONEY", true) -> {
                    when (institution) {
                        "safaricom" -> Type.MPESA
                        "nxtpe" -> Type.NXTPE
                        "mtn_direct" -> Type.MTN
                        "flexipay" -> Type.FLEXIPAY
                        else -> null
                    }
                }
                else -> null
            }

        /**
         * Reads paymentType once into a local variable, since the getter recomputes the mapping on
         * each access. CARD counts as mobile money here, while CASH, CREDIT, BUSINESS, PROMO and
         * null do not.
         */
        val isMobileMoney: Boolean
            get() {
                val paymentType = paymentType
                return paymentType == Type.MPESA || paymentType == Type.MTN || paymentType == Type.CARD || paymentType == Type.FLEXIPAY || paymentType == Type.NXTPE
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeDouble(value)
            parcel.writeString(institution)
        }


        companion object CREATOR : Parcelable.Creator<PaymentMethod> {
            /**
             * The arguments are read in the order written. The name cast throws on a null string,
             * while the institution may come back null.
             */
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(
                    parcel.readString() as String,
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stored in parcels by constant name, so renaming a constant breaks reading any parcel written
     * under the old name.
     */
    enum class PaymentProcessState {
        PENDING,
        FAILED,
        COMPLETED
    }
}
