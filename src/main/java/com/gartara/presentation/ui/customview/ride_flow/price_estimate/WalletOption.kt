/*
 * Models each payment choice in the ride price estimate as an immutable data class under one
 * sealed interface. Each class holds the price, currency, selection flag, readiness and the string
 * and drawable resources to show. The companion factory builds an option from a position or from a
 * WalletType, and returns null where no option applies. withWalletType changes the selection by
 * copying each option with a new isSelected, and any icon that depends on isSelected is recomputed
 * along with it.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import ui.button.ButtonData
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType
import app.payment.DpoCardPaymentMethod
import app.R.drawable as DrawableRes
import app.R.string as StringRes

/**
 * withWalletType handles all nine implementations without an else, so a new implementation will
 * not compile until it gets a branch there. The generated equals, hashCode and copy use only
 * constructor parameters. Body properties such as walletType, title and icon are derived from
 * those parameters.
 */
sealed interface WalletOption {
    val currency: String
    val calculatedPrice: WalletEstimate.CalculatedPrice
    val extraButtonData: ButtonData
    val isMultipleTier: Boolean
    val icon: Int
    val title: Int
    val isSelected: Boolean
    val walletType: WalletType

    // True only for options that need no readiness check (M-Pesa)
    val isAlwaysReady: Boolean
    /**
     * Null for options that carry no balance. SBWallet and SBBusiness narrow it to a non-null
     * Double, while Airtel keeps it nullable.
     */
    val balance: Double?

    fun withWalletType(selectedWallet: WalletType, dpoCardPaymentMethodUI: DpoCardPaymentMethod?):
            WalletOption =
        when (this) {
            is AddDPOCard -> this
            is Airtel -> this.copy(isSelected = selectedWallet == this.walletType)
            is Cash -> this.copy(isSelected = selectedWallet == this.walletType)
            is FlexyPay -> this.copy(isSelected = selectedWallet == this.walletType)
            is Mpesa -> this.copy(isSelected = selectedWallet == this.walletType)
            is Mtn -> this.copy(isSelected = selectedWallet == this.walletType)
            is SBBusiness -> this.copy(isSelected = selectedWallet == this.walletType)
            is SBWallet -> this.copy(isSelected = selectedWallet == this.walletType)
            is DPOCard -> this.copy(
                isSelected = dpoCardPaymentMethodUI != null
                        && this.isSamePaymentMethod(dpoCardPaymentMethodUI)
                        && selectedWallet == this.walletType
            )
        }

    /**
     * Both builders pass the same price, currency and button data through. They differ in how the
     * kind of option is chosen and in whether a saved card can be attached.
     */
    companion object WalletOptionFactory {
        /**
         * Maps 0 to 7 in a fixed order: Cash, SBWallet, SBBusiness, Mpesa, Mtn, FlexyPay, Airtel,
         * AddDPOCard. Any other index, including a negative one, gives null. It never builds a
         * DPOCard. isAirtelReady is read only for index 6, and isSelected is dropped for index 7.
         */
        fun createByIndex(
            index: Int,
            isSelected: Boolean,
            isMultipleTier: Boolean,
            balance: Double?,
            currency: String,
            calculatedPrice: WalletEstimate.CalculatedPrice,
            isAirtelReady: Boolean,
            extraButtonData: ButtonData
        ): WalletOption? {
            return when (index) {
                0 -> Cash(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                // balance must be non-null here and for index 2. For example, createByIndex(1,
                // ..., balance = null, ...) throws a NullPointerException from the !! instead of
                // returning null.
                1 -> SBWallet(
                    isSelected,
                    isMultipleTier,
                    balance!!,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                2 -> SBBusiness(
                    isSelected,
                    isMultipleTier,
                    balance!!,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                3 -> Mpesa(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                4 -> Mtn(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                5 -> FlexyPay(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                // A null balance is accepted here, and isInsufficientBalance then reports false
                // for any amount.
                6 -> Airtel(
                    isSelected,
                    isMultipleTier,
                    balance,
                    currency,
                    calculatedPrice,
                    extraButtonData,
                    isAirtelReady
                )

                7 -> AddDPOCard(
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                else -> null
            }
        }

        /**
         * Covers every WalletType constant without an else, so a new constant needs a branch here
         * before the code compiles. CARD depends on whether a saved card is supplied. The non-null
         * balance rule for CREDIT and BUSINESS matches createByIndex.
         */
        fun createByWalletType(
            walletType: WalletType,
            balance: Double?,
            currency: String,
            isSelected: Boolean,
            isMultipleTier: Boolean,
            calculatedPrice: WalletEstimate.CalculatedPrice,
            dpoCardPaymentMethodUI: DpoCardPaymentMethod?,
            isAirtelReady: Boolean,
            extraButtonData: ButtonData
        ): WalletOption? {
            return when (walletType) {
                WalletType.CREDIT -> SBWallet(
                    isSelected,
                    isMultipleTier,
                    balance!!,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                WalletType.BUSINESS -> SBBusiness(
                    isSelected,
                    isMultipleTier,
                    balance!!,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                WalletType.CASH -> Cash(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                WalletType.MPESA -> Mpesa(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                WalletType.MTN -> Mtn(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                WalletType.FLEXIPAY -> FlexyPay(
                    isSelected,
                    isMultipleTier,
                    currency,
                    calculatedPrice,
                    extraButtonData
                )

                // NXTPE builds the Airtel option, and Airtel reports NXTPE as its walletType.
                WalletType.NXTPE -> Airtel(
                    isSelected,
                    isMultipleTier,
                    balance,
                    currency,
                    calculatedPrice,
                    extraButtonData,
                    isAirtelReady
                )

                // With no saved card, CARD becomes the add-card entry and isSelected is ignored.
                // With a saved card, a DPOCard wraps it and keeps isSelected.
                WalletType.CARD -> if (dpoCardPaymentMethodUI == null) {
                    AddDPOCard(
                        isMultipleTier,
                        currency,
                        calculatedPrice,
                        extraButtonData
                    )
                } else {
                    DPOCard(
                        isSelected,
                        isMultipleTier,
                        currency,
                        calculatedPrice,
                        extraButtonData,
                        dpoCardPaymentMethodUI
                    )
                }

                // Vouchers have no option, so the result is null, the same as an unknown index in
                // createByIndex.
                WalletType.VOUCHER -> null
            }
        }
    }

    /**
     * balance is a non-null Double here, which is why both factories apply !! before building this
     * class.
     */
    data class SBWallet(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val balance: Double,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {

        override val walletType: WalletType = WalletType.CREDIT

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.WALLET_TITLE

        /**
         * Evaluated in the constructor, so copy(isSelected = ...) in withWalletType also switches
         * between the selected and plain drawable.
         */
        override val icon: Int =
            if (isSelected) DrawableRes.WALLET_SELECTED_ICON else DrawableRes.WALLET_ICON
    }

    data class Cash(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {

        override val walletType: WalletType = WalletType.CASH

        override val balance: Double? = null

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.CASH_TITLE

        override val icon: Int =
            if (isSelected) DrawableRes.CASH_SELECTED_ICON else DrawableRes.CASH_ICON
    }

    data class SBBusiness(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val balance: Double,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {
        override val walletType: WalletType = WalletType.BUSINESS

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.BUSINESS_TITLE

        override val icon: Int =
            if (isSelected) DrawableRes.BUSINESS_SELECTED_ICON else DrawableRes.BUSINESS_ICON
    }

    data class Mpesa(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {
        override val walletType: WalletType = WalletType.MPESA

        override val balance: Double? = null

        override val isAlwaysReady: Boolean = true

        override val title: Int = StringRes.MPESA_TITLE

        /**
         * Unlike SBWallet, Cash and SBBusiness, this icon ignores isSelected, so selecting the
         * option leaves the drawable unchanged.
         */
        override val icon: Int = DrawableRes.MPESA_ICON
    }

    data class Mtn(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {
        override val walletType: WalletType = WalletType.MTN

        override val balance: Double? = null

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.MTN_TITLE

        override val icon: Int = DrawableRes.MTN_ICON
    }

    data class FlexyPay(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {
        override val walletType: WalletType = WalletType.FLEXIPAY

        override val balance: Double? = null

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.FLEXIPAY_TITLE

        override val icon: Int = DrawableRes.FLEXIPAY_ICON
    }

    /**
     * isReady is a constructor field, so it is part of equals and is carried over by copy in
     * withWalletType.
     */
    data class Airtel(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val balance: Double?,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData,
        val isReady: Boolean
    ) : WalletOption {

        override val walletType: WalletType = WalletType.NXTPE

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.AIRTEL_TITLE

        override val icon: Int = DrawableRes.AIRTEL_ICON

        val secondaryIcon: Int = DrawableRes.AIRTEL_SECONDARY_ICON

        /**
         * Returns true only when a balance is known and the required amount is strictly greater.
         * With a balance of 100.0, a required 150.0 gives true and a required 100.0 gives false. A
         * null balance gives false for every amount.
         */
        fun isInsufficientBalance(requiredBalance: Double): Boolean {
            return requiredBalance.let {
                // Inside this lambda, it still refers to requiredBalance from the outer let. The
                // elvis turns a missing balance into false.
                balance?.let { balance ->
                    it > balance
                } ?: false
            }
        }
    }

    /**
     * withWalletType marks this selected only when the selected wallet is CARD and the supplied
     * method matches this one through isSamePaymentMethod.
     */
    data class DPOCard(
        override val isSelected: Boolean,
        override val isMultipleTier: Boolean,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData,
        val dpoCardPaymentMethod: DpoCardPaymentMethod
    ) : WalletOption {

        override val balance: Double? = null

        override val isAlwaysReady: Boolean = false

        override val walletType: WalletType = WalletType.CARD

        override val title: Int = StringRes.CARD_TITLE

        override val icon: Int = DrawableRes.CARD_ICON

        /**
         * Taken from getLogoUrl of the wrapped method and fixed when the object is constructed.
         */
        val paymentMethodName: String = dpoCardPaymentMethod.getLogoUrl()

        /**
         * Compares only brand, last four and institution, each with ==. Two methods that agree on
         * these three count as the same even if other fields differ.
         */
        fun isSamePaymentMethod(dpoCardPaymentMethodUI: DpoCardPaymentMethod): Boolean {
            return dpoCardPaymentMethodUI.getBrand() == dpoCardPaymentMethod.getBrand()
                    && dpoCardPaymentMethodUI.getLast4() == dpoCardPaymentMethod.getLast4()
                    && dpoCardPaymentMethodUI.getInstitution() == dpoCardPaymentMethod.getInstitution()
        }
    }

    /**
     * Shares WalletType.CARD with DPOCard but holds no saved method, and withWalletType returns it
     * unchanged.
     */
    data class AddDPOCard(
        override val isMultipleTier: Boolean,
        override val currency: String,
        override val calculatedPrice: WalletEstimate.CalculatedPrice,
        override val extraButtonData: ButtonData
    ) : WalletOption {
        /**
         * Fixed to false and not a constructor parameter, so no factory call or copy can mark this
         * entry as selected.
         */
        override val isSelected: Boolean = false

        override val walletType: WalletType = WalletType.CARD

        override val balance: Double? = null

        override val isAlwaysReady: Boolean = false

        override val title: Int = StringRes.ADD_CARD_TITLE

        override val icon: Int = DrawableRes.ADD_CARD_ICON
    }
}
