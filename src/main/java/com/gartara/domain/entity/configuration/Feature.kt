/*
 * Models configurable app features as a sealed family of Parcelable values, so each feature can be
 * passed through Android Parcels using its own hand-written byte layout. Most subclasses override
 * the base properties they carry, so reads such as hasCashbackPercentage use the subclass's own
 * values. Serialization always works in pairs: writeToParcel emits fields in sequence, and the
 * matching private Parcel constructor reads them back in exactly that sequence, with nested ShowIn
 * and Screen values written inline. Collections are written as a count followed by the items,
 * booleans as 0 or 1, and nullable values as a presence flag followed by the value only when
 * present.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.topup.TopUpState

// The fields declared here are transient; each subclass keeps its own copy of the values.
sealed class Feature(
    @Transient open val showIn: List<ShowIn>,
    @Transient open val featureName: FeatureName,
    @Transient open val cashbackPercentage: Double = 0.0,
    @Transient open val enabled: Boolean = true,
    @Transient open val suggestions: List<Double>? = null,
    @Transient open var needsAttention: Boolean = false
) : Parcelable {

    /**
     * Reads the concrete subclass's overridden cashbackPercentage, so it is true only for a
     * strictly positive value. For example, Airtime with 2.5 gives true, while the 0.0 default or
     * any negative value gives false.
     */
    val hasCashbackPercentage: Boolean
        get() = cashbackPercentage > 0

    /**
     * Places a feature on one screen with an ordering value, and a feature can list several of
     * these. Features that parcel their showIn list write a count, then one screen-name string and
     * priority int pair per entry.
     */
    class ShowIn(
        val screen: Screen,
        val priority: Int
    ) : Parcelable {
        /**
         * Reads the screen first and the priority second, the same order writeToParcel uses;
         * swapping them would misalign every field read after it.
         */
        private constructor(parcel: Parcel) : this(
            Screen.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            screen.writeToParcel(parcel, flags)
            parcel.writeInt(priority)
        }

        /**
         * Returns 0 because no file descriptors are written; every describeContents in this
         * hierarchy does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Screen is its own Parcelable, so ShowIn delegates to it instead of writing an ordinal.
         * Because the constant's name is stored, the order of the constants does not affect the
         * Parcel format.
         */
        enum class Screen : Parcelable {
            HOME_ITEMS,
            WALLET_FEATURES,
            WITHDRAW_FEATURES,
            UNKNOWN;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so the companion compiles to the static CREATOR field that Parcelable
             * reading looks up; ShowIn's constructor calls it directly instead of going through
             * readParcelable.
             */
            companion object CREATOR : Parcelable.Creator<Screen> {
                /**
                 * readString()!! throws if a null string was read. valueOf throws
                 * IllegalArgumentException for any name that is not one of the four constants.
                 */
                override fun createFromParcel(parcel: Parcel): Screen {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Screen?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * The companion can call the private Parcel constructor; other code rebuilds a ShowIn only
         * through this CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<ShowIn> {
            override fun createFromParcel(parcel: Parcel): ShowIn {
                return ShowIn(parcel)
            }

            override fun newArray(size: Int): Array<ShowIn?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shared base for Ride, Food, Send and Cars, adding a service id, an ongoing flag, an optional
     * promo code and a country code. It forwards only showIn, featureName and enabled to Feature,
     * so cashbackPercentage, suggestions and needsAttention keep the Feature defaults 0.0, null
     * and false.
     */
    abstract class ServiceFeature(
        @Transient override val showIn: List<ShowIn>,
        @Transient override val featureName: FeatureName,
        @Transient open val serviceId: Int,
        @Transient open val isOngoing: Boolean,
        @Transient open var promoCode: PromoCode?,
        @Transient open var countryIsoCode: String?,
        @Transient override val enabled: Boolean = true,
    ) : Feature(showIn, featureName, enabled = enabled) {
        /**
         * Returns a new instance with only the ongoing flag changed. Each subclass implements it
         * with its data class copy, and a null argument keeps the current value.
         */
        abstract fun update(isOngoing: Boolean?): ServiceFeature

        /**
         * Returns true when this instance's concrete class matches the given type: a Send asked
         * with SEND gives true, and asked with RIDE gives false. Cars matches none of the three
         * branches, so it always yields false here.
         */
        fun getServiceFeatureFromKnownServiceType(knownServiceTypes: KnownServiceTypes) =
            when (knownServiceTypes) {
                KnownServiceTypes.RIDE -> this is Ride
                KnownServiceTypes.SEND -> this is Send
                KnownServiceTypes.FOOD -> this is Food
            }
    }

    /**
     * Data class equality, hashCode and copy use only the constructor properties listed here.
     * featureName is fixed to RIDE, and enabled stays at the default true, including after a
     * Parcel round trip.
     */
    data class Ride(
        override val showIn: List<ShowIn>,
        override val serviceId: Int,
        override val isOngoing: Boolean = false,
        override var promoCode: PromoCode? = null,
        override var countryIsoCode: String? = null
    ) : ServiceFeature(
        showIn,
        FeatureName.RIDE,
        serviceId,
        isOngoing,
        promoCode,
        countryIsoCode
    ) {
        /**
         * Example: Ride(showIn, 7, isOngoing = false).update(true) returns a copy with isOngoing
         * true and the same showIn list, serviceId, promoCode and countryIsoCode; update(null)
         * returns an equal copy.
         */
        override fun update(isOngoing: Boolean?) =
            copy(isOngoing = isOngoing ?: this.isOngoing)

        /**
         * Mirrors writeToParcel. The showIn count is read first, then MutableList calls the lambda
         * once per index in order, each call consuming one ShowIn. After that come serviceId, the
         * ongoing flag, the promo presence flag and, only if that flag is non-zero, the PromoCode,
         * and finally the nullable country string.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        /**
         * Layout example: two ShowIn entries, serviceId 7, ongoing true, no promo code and a null
         * country are written as int 2, two name/priority pairs, int 7, int 1, int 0, then a null
         * string. The order here must stay identical to the private Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeInt(serviceId)
            parcel.writeInt(if (isOngoing) 1 else 0)
            // The presence flag tells the reader whether PromoCode bytes follow; without it, a
            // missing promo code could not be told apart from the next field.
            if (promoCode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                promoCode?.writeToParcel(parcel, flags)
            }
            // writeString accepts null and readString returns it, so countryIsoCode needs no
            // separate presence flag.
            parcel.writeString(countryIsoCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR becomes the static field Android requires for
         * unparcelling this exact subclass.
         */
        companion object CREATOR : Parcelable.Creator<Ride> {
            override fun createFromParcel(parcel: Parcel): Ride {
                return Ride(parcel)
            }

            override fun newArray(size: Int): Array<Ride?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and Parcel layout as Ride, but with featureName FOOD. The Ride, Food and Send
     * layouts are identical, so only the CREATOR used decides which class is rebuilt.
     */
    data class Food(
        override val showIn: List<ShowIn>,
        override val serviceId: Int,
        override val isOngoing: Boolean = false,
        override var promoCode: PromoCode? = null,
        override var countryIsoCode: String? = null
    ) : ServiceFeature(
        showIn,
        FeatureName.FOOD,
        serviceId,
        isOngoing,
        promoCode,
        countryIsoCode
    ) {
        override fun update(isOngoing: Boolean?) =
            copy(isOngoing = isOngoing ?: this.isOngoing)

        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeInt(serviceId)
            parcel.writeInt(if (isOngoing) 1 else 0)
            if (promoCode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                promoCode?.writeToParcel(parcel, flags)
            }
            parcel.writeString(countryIsoCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Food> {
            override fun createFromParcel(parcel: Parcel): Food {
                return Food(parcel)
            }

            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels exactly like Ride and Food, with featureName SEND. Any field added here must be
     * written and read at the same position in both writeToParcel and the Parcel constructor.
     */
    data class Send(
        override val showIn: List<ShowIn>,
        override val serviceId: Int,
        override val isOngoing: Boolean = false,
        override var promoCode: PromoCode? = null,
        override var countryIsoCode: String? = null,

        ) : ServiceFeature(
        showIn,
        FeatureName.SEND,
        serviceId,
        isOngoing,
        promoCode,
        countryIsoCode
    ) {
        override fun update(isOngoing: Boolean?) =
            copy(isOngoing = isOngoing ?: this.isOngoing)

        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeInt(serviceId)
            parcel.writeInt(if (isOngoing) 1 else 0)
            if (promoCode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                promoCode?.writeToParcel(parcel, flags)
            }
            parcel.writeString(countryIsoCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Send> {
            override fun createFromParcel(parcel: Parcel): Send {
                return Send(parcel)
            }

            override fun newArray(size: Int): Array<Send?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other service features, Cars takes enabled as a required argument and forwards it
     * to ServiceFeature, so it can be switched off. Its featureName is CARS_FRONTEND.
     */
    data class Cars(
        override val showIn: List<ShowIn>,
        override val serviceId: Int,
        override val isOngoing: Boolean = false,
        override var promoCode: PromoCode? = null,
        override var countryIsoCode: String? = null,
        override val enabled: Boolean
    ) : ServiceFeature(
        showIn,
        FeatureName.CARS_FRONTEND,
        serviceId,
        isOngoing,
        promoCode,
        countryIsoCode,
        enabled
    ) {
        override fun update(isOngoing: Boolean?) =
            copy(isOngoing = isOngoing ?: this.isOngoing)

        /**
         * Reads the same prefix as Ride and then one more int for enabled, so a Cars Parcel is one
         * int longer than a Ride Parcel with the same values.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PromoCode.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeInt(serviceId)
            parcel.writeInt(if (isOngoing) 1 else 0)
            if (promoCode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                promoCode?.writeToParcel(parcel, flags)
            }
            parcel.writeString(countryIsoCode)
            // Written last because the constructor reads enabled last; any non-zero int reads back
            // as true.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Cars> {
            override fun createFromParcel(parcel: Parcel): Cars {
                return Cars(parcel)
            }

            override fun newArray(size: Int): Array<Cars?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only the enabled switch. showIn is always empty and featureName is
     * PASSENGER_WEBSOCKET, so its Parcel form is a single int.
     */
    data class WebSocket(override val enabled: Boolean) :
        Feature(emptyList(), FeatureName.PASSENGER_WEBSOCKET, enabled = enabled) {

        /**
         * Restores only enabled; the empty showIn list comes from the primary constructor's call
         * to Feature, not from the Parcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WebSocket> {
            override fun createFromParcel(parcel: Parcel): WebSocket {
                return WebSocket(parcel)
            }

            override fun newArray(size: Int): Array<WebSocket?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-flag shape and one-int Parcel layout as WebSocket, with featureName
     * COLLECT_GENDER_FOR_EXISTING_USERS.
     */
    data class CollectGenderForExistingUsers(override val enabled: Boolean) :
        Feature(
            emptyList(),
            FeatureName.COLLECT_GENDER_FOR_EXISTING_USERS,
            enabled = enabled
        ) {

        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CollectGenderForExistingUsers> {
            override fun createFromParcel(parcel: Parcel): CollectGenderForExistingUsers {
                return CollectGenderForExistingUsers(parcel)
            }

            override fun newArray(size: Int): Array<CollectGenderForExistingUsers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Base for features bounded by an amount range. It changes the suggestions default from
     * Feature's null to an empty list and forwards enabled, suggestions and needsAttention to
     * Feature.
     */
    abstract class MinMaxFeature(
        @Transient override val showIn: List<ShowIn>,
        @Transient override val featureName: FeatureName,
        @Transient open val minAmount: Double,
        @Transient open val maxAmount: Double,
        @Transient override val enabled: Boolean = true,
        @Transient override val suggestions: List<Double>? = emptyList(),
        @Transient override var needsAttention: Boolean = false
    ) : Feature(showIn, featureName, enabled = enabled, suggestions = suggestions, needsAttention = needsAttention)

    /**
     * needsAttention is a var, so it can be changed after construction. writeToParcel stores its
     * current value as the last int, so a flag set before parcelling survives the round trip.
     */
    data class Withdraw(
        override val showIn: List<ShowIn>,
        override val minAmount: Double,
        override val maxAmount: Double,
        override val enabled: Boolean,
        override var needsAttention: Boolean = false
    ) : MinMaxFeature(showIn, FeatureName.WITHDRAW, minAmount, maxAmount, enabled, needsAttention = needsAttention) {
        /**
         * Reads the range as two doubles, min then max, followed by enabled and then
         * needsAttention, matching the write order. Suggestions are not parcelled, so the
         * unparcelled value has the MinMaxFeature empty-list default.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(minAmount)
            parcel.writeDouble(maxAmount)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(if (needsAttention) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Withdraw> {
            override fun createFromParcel(parcel: Parcel): Withdraw {
                return Withdraw(parcel)
            }

            override fun newArray(size: Int): Array<Withdraw?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Range feature with featureName SYBEREL. needsAttention is not written to its Parcel, so an
     * unparcelled EvdeVan has it false.
     */
    data class EvdeVan(
        override val showIn: List<ShowIn>,
        override val minAmount: Double,
        override val maxAmount: Double,
        override val enabled: Boolean
    ) : MinMaxFeature(showIn, FeatureName.SYBEREL, minAmount, maxAmount, enabled) {
        /**
         * Reads showIn, min, max and enabled. Compared with Withdraw, the trailing needsAttention
         * int is absent, so neither layout can be read with the other's CREATOR.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(minAmount)
            parcel.writeDouble(maxAmount)
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EvdeVan> {
            override fun createFromParcel(parcel: Parcel): EvdeVan {
                return EvdeVan(parcel)
            }

            override fun newArray(size: Int): Array<EvdeVan?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Range feature that also carries a required suggestions list. suggestions and needsAttention
     * are passed positionally to MinMaxFeature, so they must stay in the order of MinMaxFeature's
     * parameters.
     */
    data class WalletToMobileMoney(
        override val showIn: List<ShowIn>,
        override val minAmount: Double,
        override val maxAmount: Double,
        override val enabled: Boolean,
        override val suggestions: List<Double>,
        override var needsAttention: Boolean = false
    ) : MinMaxFeature(showIn, FeatureName.WALLET_TO_MOBILE_MONEY, minAmount, maxAmount, enabled, suggestions,needsAttention) {
        /**
         * The suggestions list is built inside also: its count is read first, then that many
         * doubles. Only after that loop is the trailing needsAttention int read, because
         * constructor arguments are evaluated left to right.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            mutableListOf<Double>().also { suggestions ->
                val size = parcel.readInt()
                for(i in 0 until size)
                    suggestions.add(parcel.readDouble())
            },
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(minAmount)
            parcel.writeDouble(maxAmount)
            parcel.writeInt(if (enabled) 1 else 0)
            // Example: suggestions [100.0, 500.0] are written as int 2, double 100.0, double
            // 500.0, and an empty list is just int 0. There is no null case because the property
            // is non-nullable.
            parcel.writeInt(suggestions.size)
            for (suggestion in suggestions)
                parcel.writeDouble(suggestion)
            parcel.writeInt(if (needsAttention) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WalletToMobileMoney> {
            override fun createFromParcel(parcel: Parcel): WalletToMobileMoney {
                return WalletToMobileMoney(parcel)
            }

            override fun newArray(size: Int): Array<WalletToMobileMoney?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Range feature whose status is a non-null TopUpState. enabled and needsAttention are not
     * passed, so they keep the defaults true and false.
     */
    data class TopUp(
        override val showIn: List<ShowIn>,
        override val minAmount: Double,
        override val maxAmount: Double,
        val status: TopUpState
    ) : MinMaxFeature(showIn, FeatureName.TOP_UP, minAmount, maxAmount) {
        /**
         * TopUpState reads its own bytes through its CREATOR directly after the two doubles, with
         * no presence flag, so the Parcel must always contain a status.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            TopUpState.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(minAmount)
            parcel.writeDouble(maxAmount)
            // Delegates to TopUpState's own layout; its bytes form the last part of a TopUp
            // Parcel.
            status.writeToParcel(parcel,flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TopUp> {
            override fun createFromParcel(parcel: Parcel): TopUp {
                return TopUp(parcel)
            }

            override fun newArray(size: Int): Array<TopUp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Range feature that also has cashback and a country code. suggestions is the only optional
     * base argument passed, so enabled stays true, while cashbackPercentage is overridden here and
     * feeds hasCashbackPercentage directly.
     */
    data class Airtime(
        override val showIn: List<ShowIn>,
        override val minAmount: Double,
        override val maxAmount: Double,
        override val suggestions: List<Double>,
        override val cashbackPercentage: Double = 0.0,
        var countryIsoCode: String? = null,
        ) : MinMaxFeature(showIn, FeatureName.AIRTIME, minAmount, maxAmount, suggestions = suggestions) {

        /**
         * Reads showIn, min, max, the counted suggestions, cashback and country, in that order.
         * repeat(size) with size 0 reads no doubles and leaves the list empty.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            mutableListOf<Double>().also { suggestions ->
                val size = parcel.readInt()
                repeat(size) { suggestions.add(parcel.readDouble()) }
            },
            parcel.readDouble(),
            parcel.readString(),

            )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(minAmount)
            parcel.writeDouble(maxAmount)
            parcel.writeInt(suggestions.size)
            suggestions.forEach { parcel.writeDouble(it) }
            // cashbackPercentage is written after the suggestions, so the reader must consume
            // exactly suggestions.size doubles before reading it.
            parcel.writeDouble(cashbackPercentage)
            parcel.writeString(countryIsoCode)
            }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Airtime> {
            override fun createFromParcel(parcel: Parcel): Airtime {
                return Airtime(parcel)
            }

            override fun newArray(size: Int): Array<Airtime?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * A singleton feature with a fixed showIn list: one HOME_ITEMS entry whose priority is
     * Int.MAX_VALUE, the largest possible Int. It holds no per-instance data, and equality is the
     * identity of this one object.
     */
    object AirtimeAndData : Feature(
        listOf(ShowIn(ShowIn.Screen.HOME_ITEMS, Int.MAX_VALUE)),
        FeatureName.AIRTIME_AND_DATA
    ) {
        // Only a marker value is written; reading always yields the single instance.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AirtimeAndData> = object : Parcelable.Creator<AirtimeAndData> {
            override fun createFromParcel(parcel: Parcel): AirtimeAndData {
                // The marker int is read and discarded so the Parcel position moves past it,
                // keeping any data written after this feature aligned.
                parcel.readInt()
                return AirtimeAndData
            }

            override fun newArray(size: Int): Array<AirtimeAndData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Range feature with featureName P2P that carries only showIn and the two amounts. enabled,
     * suggestions and needsAttention keep the MinMaxFeature defaults after unparcelling.
     */
    data class Pay(
        override val showIn: List<ShowIn>,
        override val minAmount: Double,
        override val maxAmount: Double
    ) : MinMaxFeature(showIn, FeatureName.P2P, minAmount, maxAmount) {

        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(minAmount)
            parcel.writeDouble(maxAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pay> {
            override fun createFromParcel(parcel: Parcel): Pay {
                return Pay(parcel)
            }

            override fun newArray(size: Int): Array<Pay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * cashbackPercentage is passed positionally as Feature's third parameter. The Parcel form is
     * showIn followed by one double, so a zero cashback is still written.
     */
    data class PayBills(
        override val showIn: List<ShowIn>,
        override val cashbackPercentage: Double = 0.0
    ) : Feature(showIn, FeatureName.PAY_BILL, cashbackPercentage) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(cashbackPercentage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PayBills> {
            override fun createFromParcel(parcel: Parcel): PayBills {
                return PayBills(parcel)
            }

            override fun newArray(size: Int): Array<PayBills?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout and behavior as PayBills, with featureName PAY_DATA; for example, a
     * cashbackPercentage of 1.5 makes hasCashbackPercentage true.
     */
    data class BuyData(
        override val showIn: List<ShowIn>,
        override val cashbackPercentage: Double = 0.0
    ) : Feature(showIn, FeatureName.PAY_DATA, cashbackPercentage) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            parcel.writeDouble(cashbackPercentage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BuyData> {
            override fun createFromParcel(parcel: Parcel): BuyData {
                return BuyData(parcel)
            }

            override fun newArray(size: Int): Array<BuyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A general feature that takes featureName as an argument instead of fixing it, and keeps
     * every optional value nullable. Only enabled is forwarded to Feature, but cashbackPercentage
     * and suggestions are overridden here, so hasCashbackPercentage and other reads see these
     * values.
     */
    data class FeatureJson(
        override val showIn: List<ShowIn>,
        override val featureName: FeatureName,
        override val enabled: Boolean = true,
        val id: Int? = null,
        val minAmount: Double? = null,
        val maxAmount: Double? = null,
        override val cashbackPercentage: Double = 0.0,
        override val suggestions: List<Double>? = null,
        val status: TopUpState? = null
    ) : Feature(showIn, featureName, enabled = enabled) {
        /**
         * Each nullable value is read through let so the presence flag is consumed before the
         * value: a flag of 0 yields null and reads nothing more, and any other flag reads the
         * value. Example: an absent id and a minAmount of 10.0 are read from int 0, int 1, double
         * 10.0.
         */
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) },
            FeatureName.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            },
            parcel.readDouble(),
            parcel.readInt().let {
                // A present suggestions list costs two ints before its values, the presence flag
                // and the count, so a present empty list (1, 0) stays distinct from null (0).
                if (it == 0) null else mutableListOf<Double>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(parcel.readDouble())
                }
            },
            parcel.readInt().let {
                if (it == 0) null else TopUpState.CREATOR.createFromParcel(parcel)
            }
        )

        /**
         * Writes in the same order the constructor reads: showIn, featureName, enabled, then
         * flagged id, minAmount and maxAmount, a plain cashback double, flagged suggestions and
         * flagged status.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
            featureName.writeToParcel(parcel, flags)
            parcel.writeInt(if (enabled) 1 else 0)
            // Inside the else branch, id is smart-cast to Int; this works because id is a non-open
            // val declared in this class.
            if (id == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (minAmount == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(minAmount)
            }
            if (maxAmount == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(maxAmount)
            }
            parcel.writeDouble(cashbackPercentage)
            if (suggestions == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(suggestions.size)
                for (suggestion in suggestions)
                    parcel.writeDouble(suggestion)
            }
            if (status == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // status is the last field, so TopUpState's own bytes end the FeatureJson Parcel.
                status.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FeatureJson> {
            override fun createFromParcel(parcel: Parcel): FeatureJson {
                return FeatureJson(parcel)
            }

            override fun newArray(size: Int): Array<FeatureJson?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only showIn, and its Parcel form is the showIn count and entries. enabled, cashback
     * and suggestions come back as the Feature defaults true, 0.0 and null.
     */
    data class OnSitePayment(
        override val showIn: List<ShowIn>
    ) : Feature(showIn, FeatureName.ONSITE_PAYMENT) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnSitePayment> {
            override fun createFromParcel(parcel: Parcel): OnSitePayment {
                return OnSitePayment(parcel)
            }

            override fun newArray(size: Int): Array<OnSitePayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same showIn-only shape and Parcel layout as OnSitePayment, with featureName FIND_AGENT.
     * Because these layouts match, the CREATOR alone determines which class is restored.
     */
    data class FindAgent(
        override val showIn: List<ShowIn>
    ) : Feature(showIn, FeatureName.FIND_AGENT) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FindAgent> {
            override fun createFromParcel(parcel: Parcel): FindAgent {
                return FindAgent(parcel)
            }

            override fun newArray(size: Int): Array<FindAgent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * showIn-only feature named WALLET_INTEREST. Two instances are equal whenever their showIn
     * lists are equal, because showIn is the only data class property.
     */
    data class WalletInterest(
        override val showIn: List<ShowIn>
    ) : Feature(showIn, FeatureName.WALLET_INTEREST) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WalletInterest> {
            override fun createFromParcel(parcel: Parcel): WalletInterest {
                return WalletInterest(parcel)
            }

            override fun newArray(size: Int): Array<WalletInterest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * showIn-only feature named TRANSACTIONS, parcelled as the count followed by each ShowIn pair.
     */
    data class Transactions(
        override val showIn: List<ShowIn>
    ) : Feature(showIn, FeatureName.TRANSACTIONS) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Transactions> {
            override fun createFromParcel(parcel: Parcel): Transactions {
                return Transactions(parcel)
            }

            override fun newArray(size: Int): Array<Transactions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * showIn-only feature named INFO_TOP_UP. It is separate from TopUp and carries no amounts or
     * status.
     */
    data class InfoTopUp(
        override val showIn: List<ShowIn>
    ) : Feature(showIn, FeatureName.INFO_TOP_UP) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoTopUp> {
            override fun createFromParcel(parcel: Parcel): InfoTopUp {
                return InfoTopUp(parcel)
            }

            override fun newArray(size: Int): Array<InfoTopUp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * showIn-only feature named MANAGE_PIN. An empty showIn list is written as a single int 0 and
     * read back as an empty list.
     */
    data class ManagePin(
        override val showIn: List<ShowIn>
    ) : Feature(showIn, FeatureName.MANAGE_PIN) {
        private constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { ShowIn.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(showIn.size)
            for (item in showIn)
                item.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ManagePin> {
            override fun createFromParcel(parcel: Parcel): ManagePin {
                return ManagePin(parcel)
            }

            override fun newArray(size: Int): Array<ManagePin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
