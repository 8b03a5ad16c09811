/*
 * Defines a closed set of dialog configurations, each carrying an optional drawable id and a
 * layout flag, with button, title and message string resources added by the ButtonedPreset branch.
 * Stateless presets are singletons or no-argument classes, while stateful ones compute their
 * resource ids in the superclass constructor call from their own arguments, such as a tier, a
 * balance or a boolean. Every preset is Parcelable, and in each hand-written pair writeToParcel
 * and CREATOR.createFromParcel must touch the same values in the same order. The stateless
 * hand-written presets write and read back a single int so both sides stay in step, and the last
 * three presets get their Parcelable members from the Parcelize plugin.
 */
package app.cache.di

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.R.drawable as DrawableIds
import app.R.string as StringIds
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType

/**
 * Abstract class to be extended by any dialog presets
 * to implement the default contract
 *
 * @property icon the icon to be shown
 * @property isHorizontal whether to display the icon
 * above or inline with the text
 */
sealed class DialogPreset(
    open val icon: Int?,
    open val isHorizontal: Boolean
) : Parcelable {

    /**
     * Singleton ButtonedPreset with no icon and only a positive button. It shares its button and
     * title with ConfirmPreset and differs from it only in the message resource and in its type.
     */
    object DismissPreset : ButtonedPreset(
        icon = null,
        positiveButton = StringIds.insurance_cta,
        title = StringIds.insurance_title,
        message = StringIds.dismiss_insurance_message
    ) {
        /**
         * Returns 0 because the parcel carries no file descriptors, which is the value Parcelable
         * expects in that case.
         */
        override fun describeContents() = 0
        /**
         * The object has no state, so it writes only a marker int. createFromParcel returns the
         * same instance, so a comparison such as preset == DismissPreset still holds after a round
         * trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DismissPreset> {
            // Reads the marker int and ignores its value. The read is still needed so the parcel
            // position moves past this entry and any data written after it is read from the right
            // place.
            override fun createFromParcel(parcel: Parcel): DismissPreset {
                parcel.readInt()
                return DismissPreset
            }

            override fun newArray(size: Int): Array<DismissPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as DismissPreset but with the confirm message, and it follows the same rule of
     * writing one int and reading one int.
     */
    object ConfirmPreset : ButtonedPreset(
        icon = null,
        positiveButton = StringIds.insurance_cta,
        title = StringIds.insurance_title,
        message = StringIds.confirm_insurance_message
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmPreset> {
            override fun createFromParcel(parcel: Parcel): ConfirmPreset {
                parcel.readInt()
                return ConfirmPreset
            }

            override fun newArray(size: Int): Array<ConfirmPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The default preset, showing the default icon
     */
    open class DefaultPreset : DialogPreset(
        icon = DrawableIds.ic_default,
        isHorizontal = false
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Because the companion object is named CREATOR, DefaultPreset gets the static CREATOR
         * field. Unlike the singleton presets, each read builds a new instance, and since equals
         * is not overridden, two unparcelled DefaultPresets compare by identity.
         */
        companion object CREATOR : Parcelable.Creator<DefaultPreset> {
            override fun createFromParcel(parcel: Parcel): DefaultPreset {
                parcel.readInt()
                return DefaultPreset()
            }

            override fun newArray(size: Int): Array<DefaultPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * EmptyPreset, LoadingPreset and NoOpPreset all use the placeholder drawable and a vertical
     * layout with no buttons. Code that must tell them apart has to match on the type, not on icon
     * or isHorizontal.
     */
    object EmptyPreset : DialogPreset(
        icon = DrawableIds.ic_placeholder,
        isHorizontal = false
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyPreset> {
            // The return type is nullable, which the Creator's generic signature allows, but the
            // body always returns the singleton.
            override fun createFromParcel(parcel: Parcel): EmptyPreset? {
                parcel.readInt()
                return EmptyPreset
            }

            override fun newArray(size: Int): Array<EmptyPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Loading dialog preset.
     */
    object LoadingPreset : DialogPreset(
        icon = DrawableIds.ic_placeholder,
        isHorizontal = false
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadingPreset> {
            override fun createFromParcel(parcel: Parcel): LoadingPreset? {
                parcel.readInt()
                return LoadingPreset
            }

            override fun newArray(size: Int): Array<LoadingPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same placeholder icon and the same marker-int parcelling as EmptyPreset.
     */
    object NoOpPreset : DialogPreset(
        icon = DrawableIds.ic_placeholder,
        isHorizontal = false
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoOpPreset> {
            override fun createFromParcel(parcel: Parcel): NoOpPreset {
                parcel.readInt()
                return NoOpPreset
            }

            override fun newArray(size: Int): Array<NoOpPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Subclass of the open DefaultPreset. It inherits the icon, the layout flag and
     * describeContents, and its writeToParcel writes the same single marker int.
     */
    class ExtendedDefaultPreset : DefaultPreset() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Declaring its own CREATOR shadows the static field inherited from DefaultPreset. Without
         * it, reflection lookup on this class would find the parent's CREATOR, and unparcelling
         * would yield a plain DefaultPreset.
         */
        companion object CREATOR : Parcelable.Creator<ExtendedDefaultPreset> {
            override fun createFromParcel(parcel: Parcel): ExtendedDefaultPreset {
                parcel.readInt()
                return ExtendedDefaultPreset()
            }

            override fun newArray(size: Int): Array<ExtendedDefaultPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A [DialogPreset] with a title, a message and up to three buttons
     */
    abstract class ButtonedPreset(
        override val icon: Int?,
        @StringRes val positiveButton: Int,
        @StringRes val negativeButton: Int? = null,
        @StringRes val cancelButton: Int? = null,
        @StringRes val title: Int,
        @StringRes val message: Int?,
        open val messageString: String? = null,
        override val isHorizontal: Boolean = false,
    ) : DialogPreset(
        icon = icon,
        isHorizontal = isHorizontal
    )

    /**
     * Singleton with the default icon and a single positive button. SecondaryActionPreset below
     * has the same shape with the secondary strings.
     */
    object PrimaryActionPreset : ButtonedPreset(
        icon = DrawableIds.ic_default,
        positiveButton = StringIds.primary_prompt_cta,
        title = StringIds.primary_prompt_title,
        message = StringIds.primary_prompt_subtitle
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PrimaryActionPreset> {
            override fun createFromParcel(parcel: Parcel): PrimaryActionPreset {
                parcel.readInt()
                return PrimaryActionPreset
            }

            override fun newArray(size: Int): Array<PrimaryActionPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SecondaryActionPreset : ButtonedPreset(
        icon = DrawableIds.ic_default,
        positiveButton = StringIds.secondary_prompt_cta,
        title = StringIds.secondary_prompt_title,
        message = StringIds.secondary_prompt_subtitle
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondaryActionPreset> {
            override fun createFromParcel(parcel: Parcel): SecondaryActionPreset {
                parcel.readInt()
                return SecondaryActionPreset
            }

            override fun newArray(size: Int): Array<SecondaryActionPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Preset carrying the ride estimate and the wallet balance
     * together with the title of the deposit button
     */
    class WalletDepositPreset(
        val estimate: Pair<Double, Double>,
        val walletBalanceCurrency: Pair<Double, String>,
        @StringRes val depositButtonTitle: Int,
    ) : DialogPreset(
        icon = DrawableIds.ic_wallet,
        isHorizontal = false
    ){
        override fun describeContents() = 0
        /**
         * Writes both pairs as Serializable objects, since Kotlin's Pair implements Serializable
         * and Double and String serialize. The resource id follows as a plain int, so
         * createFromParcel must read estimate, then walletBalanceCurrency, then the int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(estimate)
            parcel.writeSerializable(walletBalanceCurrency)
            parcel.writeInt(depositButtonTitle)
        }

        companion object CREATOR : Parcelable.Creator<WalletDepositPreset> {
            override fun createFromParcel(parcel: Parcel): WalletDepositPreset {
                // The arguments are named, but the parcel reads still run top to bottom in the
                // order they were written. Reordering these lines would hand the wrong pair to
                // each parameter.
                return WalletDepositPreset(
                    estimate = parcel.readSerializable() as Pair<Double, Double>,
                    walletBalanceCurrency = parcel.readSerializable() as Pair<Double, String>,
                    depositButtonTitle = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WalletDepositPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Open, stateless preset with the wallet icon. Each read creates a new instance through the
     * no-argument constructor.
     */
    open class WalletPreset : DialogPreset(
        icon = DrawableIds.ic_wallet,
        isHorizontal = false
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<WalletPreset> {
            override fun createFromParcel(parcel: Parcel): WalletPreset {
                parcel.readInt()
                return WalletPreset()
            }

            override fun newArray(size: Int): Array<WalletPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same icon, layout and parcelling as WalletPreset, but it is final and a separate type, so
     * the two can be told apart only by class.
     */
    class WalletInfoPreset : DialogPreset(
        icon = DrawableIds.ic_wallet,
        isHorizontal = false
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<WalletInfoPreset> {
            override fun createFromParcel(parcel: Parcel): WalletInfoPreset {
                parcel.readInt()
                return WalletInfoPreset()
            }

            override fun newArray(size: Int): Array<WalletInfoPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All four texts come from tierType through the companion's extension functions, which run
     * during the superclass constructor call. For example, BIKE_EV with withNegativeButton true
     * gives confirm_ev_ride_cta, order_regular_ride_cta, comfort_price_value and
     * cannot_book_comfort. CAR_STANDARD gives no negative button whatever the flag is.
     */
    class PremiumSaverPreset(
        val premiumSaverName: Pair<String, String>? = null,
        private val tierType: TierType,
        private val withNegativeButton: Boolean = true
    ) :ButtonedPreset(
        icon = DrawableIds.ic_ride,
        positiveButton = tierType.positiveButtonRes(),
        negativeButton = tierType.negativeButtonRes(withNegativeButton),
        title = tierType.titleRes(),
        message = tierType.messageRes(),
    ){
        override fun describeContents(): Int = 0
        /**
         * Writes the nullable name pair, the tier's constant name and the flag as 1 or 0. The
         * resource ids are not written because the constructor recomputes them from these three
         * values on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(premiumSaverName)
            parcel.writeString(tierType.name)
            parcel.writeInt(if (withNegativeButton) 1 else 0)
        }

        /**
         * Besides the factory methods, this companion holds the private TierType mappings.
         * Companion members need no instance, which is why the constructor's superclass arguments
         * can call them.
         */
        companion object CREATOR : Parcelable.Creator<PremiumSaverPreset> {

            /**
             * The when is an expression with six branches and no else, so it compiles only while
             * these cover every TierType. A new tier forces an entry here and in each of the three
             * functions below.
             */
            private fun TierType.positiveButtonRes(): Int {
                return when (this) {
                    TierType.CAR_STANDARD -> StringIds.confirm_premium_saver
                    TierType.CAR_XL -> StringIds.standard_req_cta
                    TierType.CAR_COMFORT -> StringIds.confirm_car_comfort_ride_cta
                    TierType.BIKE_PREMIUM -> StringIds.standard_req_cta
                    TierType.BIKE_STANDARD -> StringIds.confirm_premium_saver
                    TierType.BIKE_EV -> StringIds.confirm_ev_ride_cta
                }
            }

            /**
             * Returns null, which ButtonedPreset takes as no negative button, in two cases: when
             * the caller turns the button off, or for CAR_STANDARD and BIKE_STANDARD even when the
             * flag is true.
             */
            private fun TierType.negativeButtonRes(withNegativeButton: Boolean): Int? {
                if (!withNegativeButton) return null
                return when (this) {
                    TierType.CAR_STANDARD -> null
                    TierType.CAR_XL -> StringIds.rebook_now
                    TierType.CAR_COMFORT -> StringIds.switch_to_regular_ride_cta
                    TierType.BIKE_PREMIUM -> StringIds.rebook_now
                    TierType.BIKE_STANDARD -> null
                    TierType.BIKE_EV -> StringIds.order_regular_ride_cta
                }
            }

            /**
             * The two standard tiers use premium saver titles, and every other tier maps to a
             * price-value string. For example, CAR_XL maps to Standard_price_value and CAR_COMFORT
             * to XL_price_value.
             */
            private fun TierType.titleRes(): Int {
                return when (this) {
                    TierType.CAR_STANDARD -> StringIds.premium_saver_title
                    TierType.CAR_XL -> StringIds.Standard_price_value
                    TierType.CAR_COMFORT -> StringIds.XL_price_value
                    TierType.BIKE_PREMIUM -> StringIds.premium_price_value
                    TierType.BIKE_STANDARD -> StringIds.premium_saver_small_title
                    TierType.BIKE_EV -> StringIds.comfort_price_value
                }
            }

            /**
             * Follows the same split as the titles: CAR_STANDARD and BIKE_STANDARD get premium
             * saver subtitles, and the other four get a cannot_book string.
             */
            private fun TierType.messageRes(): Int {
                return when (this) {
                    TierType.CAR_STANDARD -> StringIds.premium_saver_subtitle
                    TierType.CAR_XL -> StringIds.cannot_book_standard
                    TierType.CAR_COMFORT -> StringIds.cannot_book_XL
                    TierType.BIKE_PREMIUM -> StringIds.cannot_book_premium
                    TierType.BIKE_STANDARD -> StringIds.premium_saver_small_subtitle
                    TierType.BIKE_EV -> StringIds.cannot_book_comfort
                }
            }

            /**
             * Reads in write order. readString()!! throws if a null name comes back, and valueOf
             * throws IllegalArgumentException for a name that matches no TierType constant.
             */
            override fun createFromParcel(parcel: Parcel): PremiumSaverPreset {
                return PremiumSaverPreset(
                    premiumSaverName = parcel.readSerializable() as Pair<String, String>?,
                    tierType = TierType.valueOf(parcel.readString()!!),
                    withNegativeButton = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PremiumSaverPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The single flag picks the portal or ride icon, the positive button and the message together,
     * while the title stays the same either way.
     */
    class CancelledGartaRaPreset(val isFromPortal: Boolean) : ButtonedPreset(
        icon = if (isFromPortal) DrawableIds.ic_portal else DrawableIds.ic_ride,
        positiveButton = if (isFromPortal) StringIds.cancelled_portal_cta else StringIds.cancelled_cta,
        title = StringIds.cancelled_title,
        message = if (isFromPortal) StringIds.cancelled_portal_message else StringIds.cancelled_message
    ){
        override fun describeContents(): Int = 0

        /**
         * Equality compares only isFromPortal, so two instances built from the same flag are
         * equal, for example one from before parcelling and one from after. hashCode returns 1 or
         * 0 to stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelledGartaRaPreset) return false
            return isFromPortal == other.isFromPortal
        }

        override fun hashCode(): Int = if (isFromPortal) 1 else 0

        override fun toString(): String = "CancelledGartaRa(fromPortal=$isFromPortal)"

        /**
         * Only the flag is written, as 1 or 0, and every resource id is rebuilt from it when
         * createFromParcel calls the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isFromPortal) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<CancelledGartaRaPreset> {
            override fun createFromParcel(parcel: Parcel): CancelledGartaRaPreset {
                return CancelledGartaRaPreset(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CancelledGartaRaPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This has the same layout and equality rules as CancelledGartaRaPreset. It is still a
     * distinct class, so an instance of one is never equal to an instance of the other.
     */
    class CancelledCarPreset(val isFromPortal: Boolean) : ButtonedPreset(
        icon = if (isFromPortal) DrawableIds.ic_portal else DrawableIds.ic_ride,
        positiveButton = if (isFromPortal) StringIds.cancelled_portal_cta else StringIds.cancelled_cta,
        title = StringIds.cancelled_title,
        message = if (isFromPortal) StringIds.cancelled_portal_message else StringIds.cancelled_message
    ){
        override fun describeContents(): Int =  0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelledCarPreset) return false
            return isFromPortal == other.isFromPortal
        }

        override fun hashCode(): Int = if (isFromPortal) 1 else 0

        override fun toString(): String = "CancelledCar(fromPortal=$isFromPortal)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isFromPortal) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<CancelledCarPreset> {
            override fun createFromParcel(parcel: Parcel): CancelledCarPreset {
                return CancelledCarPreset(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CancelledCarPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every resource here is fixed. withReason, rideType and isRideAccepted select nothing in the
     * layout and are only carried along, including through a parcel.
     */
    class RideReasonPreset(
        val withReason: Boolean,
        val rideType: RideType,
        val isRideAccepted: Boolean,
    ) : ButtonedPreset(
        icon = DrawableIds.ic_ride_reason,
        positiveButton = StringIds.ride_reason_cta,
        negativeButton = StringIds.ride_reason_negative,
        title = StringIds.ride_reason_title,
        message = StringIds.ride_reason_message
    ){
        override fun describeContents(): Int = 0
        /**
         * Writes the two flags as 1 or 0 around the ride type's constant name, and
         * createFromParcel reads them back in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int){
            parcel.writeInt(if(withReason) 1 else 0)
            parcel.writeString(rideType.name)
            parcel.writeInt(if(isRideAccepted) 1 else 0)
        }

        companion object CREATOR: Parcelable.Creator<RideReasonPreset>{
            /**
             * The first argument is passed by position and maps to withReason, so it must stay
             * first. RideType.valueOf throws for a name that matches no constant.
             */
            override fun createFromParcel(parcel: Parcel): RideReasonPreset {
                return RideReasonPreset(
                    parcel.readInt() != 0,
                    rideType = RideType.valueOf(parcel.readString()!!),
                    isRideAccepted = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RideReasonPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * messageString overrides ButtonedPreset's nullable property with a non-null value.
     * callWithSupport picks the icon and a single string that serves as both title and message,
     * and phoneNumber may be null.
     */
    class CallSupportPreset(
        override val messageString: String,
        private val callWithSupport: Boolean,
        val phoneNumber: String? = null
    ) : ButtonedPreset(
        icon = if (callWithSupport) DrawableIds.ic_call_support else DrawableIds.ic_call,
        positiveButton = StringIds.call_support_cta,
        negativeButton = StringIds.call_support_negative,
        title = if (callWithSupport) StringIds.call_support_text else StringIds.call_text,
        message = if (callWithSupport) StringIds.call_support_text else StringIds.call_text
    ) {
        override fun describeContents(): Int = 0
        /**
         * Parcel.writeString accepts null, so a missing phoneNumber comes back as null.
         * messageString is never null, which the !! in createFromParcel relies on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageString)
            parcel.writeInt(if (callWithSupport) 1 else 0)
            parcel.writeString(phoneNumber)
        }

        companion object CREATOR: Parcelable.Creator<CallSupportPreset> {
            /**
             * The positional arguments follow the write order: messageString, then the flag, then
             * phoneNumber.
             */
            override fun createFromParcel(parcel: Parcel): CallSupportPreset {
                return CallSupportPreset(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CallSupportPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A stateless class rather than an object, so each unparcel yields a new instance, and
     * instances compare by identity.
     */
    class HelpPreset : ButtonedPreset(
        icon = DrawableIds.ic_help,
        positiveButton = StringIds.help_cta,
        title = StringIds.help_title,
        message = StringIds.help_message
    ){
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR: Parcelable.Creator<HelpPreset> {
            override fun createFromParcel(parcel: Parcel): HelpPreset {
                parcel.readInt()
                return HelpPreset()
            }

            override fun newArray(size: Int): Array<HelpPreset?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * No icon and fixed strings. maxCashFlowValue and cashCurrency are only carried as data and
     * choose no resource.
     */
    open class CashFlowPreset(
        val maxCashFlowValue : Double,
        val cashCurrency: String
    ) : ButtonedPreset(
        icon = null,
        positiveButton = StringIds.cash_flow_cta,
        title = StringIds.cash_flow_title,
        message = StringIds.cash_flow_message,
    ){
        override fun describeContents(): Int = 0
        /**
         * Written as a raw double followed by a string. Reading must call readDouble before
         * readString, or the bytes are read as the wrong types.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(maxCashFlowValue)
            parcel.writeString(cashCurrency)
        }

        companion object CREATOR: Parcelable.Creator<CashFlowPreset> {
            override fun createFromParcel(parcel: Parcel): CashFlowPreset {
                return CashFlowPreset(parcel.readDouble(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CashFlowPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The icon and message depend on the balance pair's first value. At or below zero, negative
     * values included, the preset uses the empty-wallet icon and message whatever the ride type.
     * Above zero it uses the low-balance icon and a message chosen by rideType. For example, 0.0
     * gives wallet_empty_message, and 150.0 with BODA gives wallet_balance_boda_message.
     */
    open class WalletBalancePreset(
        val walletBalanceCurrency: Pair<Double, String>,
        val estimate: Pair<Double, Double>,
        val minimumAmountRequired: Double,
        private val rideType: RideType
    ): ButtonedPreset(
        icon = if (walletBalanceCurrency.first <= 0){
            DrawableIds.ic_wallet_empty
        } else{
            DrawableIds.ic_wallet_low
        },
        positiveButton = StringIds.wallet_balance_cta,
        title = StringIds.wallet_balance_title,
        message = if (walletBalanceCurrency.first <= 0){
            StringIds.wallet_empty_message
        } else{
            // The when is an expression without an else, so CAR and BODA must be every RideType
            // for this to compile.
            when(rideType){
                RideType.CAR -> StringIds.wallet_balance_car_message
                RideType.BODA -> StringIds.wallet_balance_boda_message
            }
        }
    ) {
        override fun describeContents(): Int = 0
        // Unlike WalletDepositPreset, this class writes the balance pair before the estimate pair,
        // and createFromParcel follows this class's own order. rideType is private but still
        // written, because the constructor needs it to rebuild the message.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(walletBalanceCurrency)
            parcel.writeSerializable(estimate)
            parcel.writeDouble(minimumAmountRequired)
            parcel.writeString(rideType.name)
        }

        companion object CREATOR: Parcelable.Creator<WalletBalancePreset>{
            override fun createFromParcel(parcel: Parcel): WalletBalancePreset {
                return WalletBalancePreset(
                    walletBalanceCurrency = parcel.readSerializable() as Pair<Double, String>,
                    estimate = parcel.readSerializable() as Pair<Double, Double>,
                    minimumAmountRequired = parcel.readDouble(),
                    rideType = RideType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<WalletBalancePreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** Marks a preset whose dialog shows the close button. */
    interface ClosablePreset

    /**
     * The chosen tier has no driver free (or the user is offered another tier): tiers holds the
     * busy tier's and the offered tier's names, when known.
     */
    class TierPreset(
        val tiers: Pair<String, String>?,
        val tierType: TierType,
        val isChangeTier: Boolean
    ) : ButtonedPreset(
        icon = DrawableIds.ic_ride,
        positiveButton = if (isChangeTier) StringIds.tier_change_cta else StringIds.tier_busy_cta,
        negativeButton = StringIds.tier_cancel_cta,
        title = if (isChangeTier) StringIds.tier_change_title else StringIds.tier_busy_title,
        message = if (isChangeTier) StringIds.tier_change_message else StringIds.tier_busy_message
    ) {
        /**
         * isChangeTier alone chooses the positive button, title and message. tierType and tiers
         * select no resource here and only travel with the preset.
         */
        override fun describeContents(): Int = 0

        /**
         * tiers may be null. writeSerializable accepts null, readSerializable returns it, and the
         * nullable cast in createFromParcel lets it through.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(tiers)
            parcel.writeString(tierType.name)
            parcel.writeInt(if (isChangeTier) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<TierPreset> {
            override fun createFromParcel(parcel: Parcel): TierPreset {
                return TierPreset(
                    tiers = parcel.readSerializable() as Pair<String, String>?,
                    tierType = TierType.valueOf(parcel.readString()!!),
                    isChangeTier = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TierPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The business wallet cannot pay for the ride. */
    object BusinessBalancePreset : ButtonedPreset(
        icon = DrawableIds.ic_wallet_business,
        positiveButton = StringIds.business_balance_cta,
        title = StringIds.business_balance_title,
        message = StringIds.business_balance_message
    ) {
        /**
         * Business wallet singleton using the same single marker int as the other stateless
         * objects.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BusinessBalancePreset> {
            override fun createFromParcel(parcel: Parcel): BusinessBalancePreset {
                parcel.readInt()
                return BusinessBalancePreset
            }

            override fun newArray(size: Int): Array<BusinessBalancePreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The user's business account is blocked from ordering. */
    object BusinessBlockedPreset : ButtonedPreset(
        icon = DrawableIds.ic_wallet_business,
        positiveButton = StringIds.business_blocked_cta,
        title = StringIds.business_blocked_title,
        message = StringIds.business_blocked_message
    ) {
        /**
         * Shares the business wallet icon with BusinessBalancePreset, and the two differ only in
         * their strings and their type.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BusinessBlockedPreset> {
            override fun createFromParcel(parcel: Parcel): BusinessBlockedPreset {
                parcel.readInt()
                return BusinessBlockedPreset
            }

            override fun newArray(size: Int): Array<BusinessBlockedPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** Presets the country setups name (ServicesBottomDialogCountrySpecificUI); the setup supplies their texts. */
    @kotlinx.parcelize.Parcelize
    object IconOnlyPreset : DialogPreset(icon = DrawableIds.ic_default, isHorizontal = false)

    @kotlinx.parcelize.Parcelize
    object StandardPreset : DialogPreset(icon = DrawableIds.ic_wallet, isHorizontal = false)

    @kotlinx.parcelize.Parcelize
    object SimplePreset : DialogPreset(icon = DrawableIds.ic_wallet, isHorizontal = false)
}
