/*
 * Holds the immutable state of the price-estimate view: the user's DPO cards, whether Airtel is
 * ready with its balance, the tier selection mode, and the chosen ride summary, wallet estimate
 * and card. Each with-method and reset return a changed copy instead of mutating, so callers must
 * keep the returned value. reset clears only the wallet and card choice and leaves the cards,
 * Airtel data and tier mode as they were.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.Amount
import com.gartara.domain.entity.wallet.WalletType
import app.payment.DpoCardPaymentMethod
import tiers.TierSelectionType

internal data class SBPriceEstimateState(
    val dpoCardsList: List<DpoCardPaymentMethod> = emptyList(),
    val isAirtelReady: Boolean = false,
    val airtelBalance: Double = 0.0,
    val airtelCurrency: String = "",
    val priceEstimateTierState: TierSelectionType = TierSelectionType.SINGLE_TIER,
    val selectedRideSummary: RideSummaryUI? = null,
    val selectedWalletEstimate: WalletEstimate? = null,
    val selectedDPOCard: DpoCardPaymentMethod? = null,
) {
    fun withDpoCardsList(dpoCardsList: List<DpoCardPaymentMethod>): SBPriceEstimateState {
        return copy(dpoCardsList = dpoCardsList)
    }

    fun withWalletEstimate(walletEstimate: WalletEstimate?): SBPriceEstimateState {
        return copy(selectedWalletEstimate = walletEstimate)
    }

    fun withRideSummary(rideSummaryUI: RideSummaryUI?): SBPriceEstimateState {
        return copy(selectedRideSummary = rideSummaryUI)
    }

    fun withPriceEstimateTierState(priceEstimateTierState: TierSelectionType): SBPriceEstimateState {
        return copy(priceEstimateTierState = priceEstimateTierState)
    }

    fun withWalletSelection(
        walletEstimate: WalletEstimate?,
        dpoCardPaymentMethodUI: DpoCardPaymentMethod?
    ): SBPriceEstimateState {
        return copy(
            selectedWalletEstimate = walletEstimate,
            selectedDPOCard = dpoCardPaymentMethodUI
        )
    }

    // Without an amount the Airtel wallet is reported as not ready with an empty balance.
    fun withAirtelAmount(isReady: Boolean, amount: Amount?): SBPriceEstimateState {
        // For example, an amount of 12.5 with a null currency gives balance 12.5 and an empty
        // currency, while a null amount forces not ready even when isReady is true.
        return amount?.let {
            copy(
                isAirtelReady = isReady,
                airtelBalance = it.money,
                airtelCurrency = it.currency.orEmpty()
            )
        } ?: copy(
            isAirtelReady = false,
            airtelBalance = 0.0,
            airtelCurrency = ""
        )
    }

    /**
     * An explicit selection wins; otherwise it falls back to the first card flagged default, or
     * null when there is none.
     */
    fun getSelectedDPOCardOrFirst(): DpoCardPaymentMethod? {
        return selectedDPOCard ?: findSelectedDPOCard()
    }

    // First card flagged as default, if any.
    fun findSelectedDPOCard() = dpoCardsList.firstOrNull { it.isDefault() }

    fun reset() = copy(
        selectedWalletEstimate = null,
        selectedDPOCard = null,
    )

    /**
     * Compares with the wallet type of the selected estimate, so the result is false whenever no
     * estimate is selected.
     */
    fun isWalletTypeSelected(walletType: WalletType) =
        walletType == selectedWalletEstimate?.wallet?.walletType
}
