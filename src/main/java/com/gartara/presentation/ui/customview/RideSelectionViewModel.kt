/*
 * Keeps up to three ride options in slots, splits the chosen ride's price estimates by wallet
 * type, and derives the ride and wallet estimate shown as selected, plus promo and footer state.
 * Data moves one way: updateRides fills the slots and picks a ride, selectRide stores that ride's
 * per-wallet estimates and re-picks a wallet, and selectEstimate records the wallet and may switch
 * the footer. The derived LiveData combine the slot, wallet and selection values, so each one
 * depends on values set earlier in that chain. The constructor callbacks fire on every ride
 * selection.
 */
package com.gartara.presentation.ui.customview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.map
import app.helpers.mapNonNull
import app.helpers.pairLiveData
import app.helpers.quatrLiveData
import app.helpers.quintupleLiveData
import app.helpers.tripleLiveData
import app.inject.fragments.RideSummaryUiWithPriceInfo
import app.inject.fragments.SummaryUiState
import app.inject.fragments.WalletEstimateWithPriceInfo
import app.inject.fragments.buildEstimateItem
import app.inject.fragments.toWalletEstimateWithPrice
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType

/**
 * onPlusRideSelected runs when a BIKE_PREMIUM ride is selected, and onPlusRideDeselected runs for
 * any other tier, so one of the two fires on every selectRide.
 */
class RideSelectionViewModel(
    private val onPlusRideSelected: () -> Unit = {},
    private val onPlusRideDeselected: () -> Unit = {}
) {
    // Both footer methods copy the current value, so this non-null starting state is what every
    // later footer state is built from.
    private val mutableFooterState = MutableLiveData<SummaryUiState?>(SummaryUiState(showTier = true, showPaymentMethod = false))
    val footerState: LiveData<SummaryUiState?> = mutableFooterState

    private val mutableWalletType = MutableLiveData<WalletType?>()
    private val walletType: LiveData<WalletType?> = mutableWalletType

    private val mutableSingleRide = MutableLiveData(false)
    val singleRide: LiveData<Boolean> = mutableSingleRide

    // These hold the last ride seen for each tier group and are not cleared when a later ride list
    // lacks that tier.
    private var standardRide: RideSummaryUI? = null
    private var premiumRide: RideSummaryUI? = null
    private var comfortRide: RideSummaryUI? = null
    private var evRide: RideSummaryUI? = null

    private val mutableCreditEstimate = MutableLiveData<WalletEstimate?>()
    // Each per-wallet source holds the estimate of one wallet type from the selected ride, or null
    // when that ride has none of that type.
    val creditEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableCreditEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableBusinessEstimate = MutableLiveData<WalletEstimate?>()
    val businessEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableBusinessEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableCashEstimate = MutableLiveData<WalletEstimate?>()
    val cashEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableCashEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableMpesaEstimate = MutableLiveData<WalletEstimate?>()
    val mpesaEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableMpesaEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableMtnEstimate = MutableLiveData<WalletEstimate?>()
    val mtnEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableMtnEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableCardEstimate = MutableLiveData<WalletEstimate?>()
    private val cardEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableCardEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableNxtpeEstimate = MutableLiveData<WalletEstimate?>()
    private val nxtpeEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableNxtpeEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    private val mutableFlexipayEstimate = MutableLiveData<WalletEstimate?>()
    private val flexipayEstimate: LiveData<WalletEstimateWithPriceInfo?> = mutableFlexipayEstimate.mapNonNull {
        it.toWalletEstimateWithPrice()
    }

    // Holds the raw estimate last passed to selectEstimate, and its wallet type drives
    // selectedEstimate.
    private val mutableDefaultEstimate = MutableLiveData<WalletEstimate?>()
    private val defaultEstimate: LiveData<WalletEstimate?> = mutableDefaultEstimate

    // The estimate among the available wallets whose type matches the chosen default estimate
    val selectedEstimate: LiveData<WalletEstimateWithPriceInfo?> =
        quatrLiveData(cashEstimate, creditEstimate, businessEstimate, flexipayEstimate).pairLiveData(
            quintupleLiveData(mpesaEstimate, mtnEstimate, nxtpeEstimate, cardEstimate, defaultEstimate)
        )
            .mapNonNull { (quatr, quintuple) ->
                val (cash, credit, business, flexipay) = quatr!!
                // Each source holds a different wallet type, so at most one entry can match; for
                // example, a chosen MPESA estimate picks the mpesa entry.
                val (mpesa, mtn, nxtpe, card, chosenEstimate) = quintuple!!
                val selectedWalletType = chosenEstimate?.wallet?.walletType
                listOfNotNull(
                    cash,
                    credit,
                    business,
                    flexipay,
                    mpesa,
                    mtn,
                    card,
                    nxtpe
                ).firstOrNull {
                    selectedWalletType == it.walletEstimate.wallet.walletType
                }
            }

    private val mutableFirstRide = MutableLiveData<RideSummaryUI?>()
    // Builds the first slot's display item from its ride and the currently selected wallet
    // estimate, so it is rebuilt when either one changes.
    val firstRideWithEstimate = mutableFirstRide.pairLiveData(selectedEstimate)
        // A cleared slot passes on as null, so its stale ride is not kept.
        .map { pair -> pair?.let { it.first!!.buildEstimateItem(it.second!!) } }

    private val mutableSecondRide = MutableLiveData<RideSummaryUI?>()
    val secondRideWithEstimate = mutableSecondRide.pairLiveData(selectedEstimate)
        // A cleared slot passes on as null, so its stale ride is not kept.
        .map { pair -> pair?.let { it.first!!.buildEstimateItem(it.second!!) } }

    private val mutableThirdRide = MutableLiveData<RideSummaryUI?>()
    val thirdRideWithEstimate = mutableThirdRide.pairLiveData(selectedEstimate)
        // A cleared slot passes on as null, so its stale ride is not kept.
        .map { pair -> pair?.let { it.first!!.buildEstimateItem(it.second!!) } }

    private val mutableSelectedRide = MutableLiveData<RideSummaryUI?>()
    private val selectedRide: LiveData<RideSummaryUI?> = mutableSelectedRide

    // Picks the slot item whose tier matches the selected ride; for example, a selected CAR_XL
    // ride in the second slot yields the second slot's item.
    val selectedRideWithEstimate = selectedRide.pairLiveData(
        tripleLiveData(firstRideWithEstimate, secondRideWithEstimate, thirdRideWithEstimate)
    )
        .mapNonNull { pair ->
            pair.second!!.toList()
                .firstOrNull { data ->
                    pair.first?.tierData?.tierType == data?.rideSummaryUI?.tierData?.tierType
                }
        }

    val selectedPromo = selectedRideWithEstimate.mapNonNull { it.promoDetails }

    // Empty slots count as passing, so the value is true when every filled slot has a free promo
    // code and also when all three slots are empty.
    val allRidesFreePromo = tripleLiveData(firstRideWithEstimate, secondRideWithEstimate, thirdRideWithEstimate)
        .mapNonNull {
            listOf(it.first, it.second, it.third)
                .all { item ->
                    item == null || item.promoDetails?.isFreePromoCode == true
                }
        }

    // True only when the selected ride's voucher is cashless-only and the chosen wallet is CASH.
    private val voucherBlocksCash = selectedRide.pairLiveData(defaultEstimate).mapNonNull { pair ->
        pair.first!!.voucherEstimate?.promo?.cashlessOnly == true && pair.second!!.wallet.walletType == WalletType.CASH
    }

    // Reads current values rather than observing them, so it counts only slot items that have
    // already been built.
    private val visibleRides: List<RideSummaryUiWithPriceInfo>
        get() = listOfNotNull(firstRideWithEstimate.value, secondRideWithEstimate.value, thirdRideWithEstimate.value)

    // Stores the ride, refreshes every per-wallet estimate from its list, then re-selects the
    // wallet used before.
    fun selectRide(ui: RideSummaryUI) {
        if (ui.tierData.tierType == TierType.BIKE_PREMIUM) {
            onPlusRideSelected()
        } else {
            onPlusRideDeselected()
        }

        mutableSelectedRide.value = ui
        val estimatesList = ui.estimatesList

        val currentDefaultEstimate = estimatesList.firstOrNull { it.wallet.isDefault }
        // This reads selectedEstimate before the per-wallet values below are overwritten, so it
        // still reflects the previous ride's chosen wallet and only falls back to the new ride's
        // default wallet when nothing was chosen.
        val defaultEstimate = selectedEstimate.value?.walletEstimate ?: currentDefaultEstimate

        // Every wallet source is written, with null when the new ride lacks that wallet, so
        // estimates from the previous ride do not survive.
        estimatesList.firstOrNull { it.wallet.walletType == WalletType.CREDIT }
            .also { mutableCreditEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.BUSINESS }
            .also { mutableBusinessEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.CASH }
            .also { mutableCashEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.MPESA }
            .also { mutableMpesaEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.MTN }
            .also { mutableMtnEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.CARD }
            .also { mutableCardEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.NXTPE }
            .also { mutableNxtpeEstimate.value = it }

        estimatesList.firstOrNull { it.wallet.walletType == WalletType.FLEXIPAY }
            .also { mutableFlexipayEstimate.value = it }

        // If the new ride has no estimate for that wallet type, selectEstimate is skipped and the
        // old chosen estimate stays in place.
        estimatesList
            .firstOrNull { it.wallet.walletType == defaultEstimate?.wallet?.walletType }
            ?.let { selectEstimate(it) }
    }

    // Records the chosen estimate and, for some ride lists, switches to the plus-ride footer.
    fun selectEstimate(estimate: WalletEstimate) {
        mutableDefaultEstimate.value = estimate

        when {
            // For example, three visible rides with MPESA switch the footer, while a single ride
            // or FLEXIPAY leaves it unchanged.
            visibleRides.size > 1 && estimate.wallet.walletType != WalletType.FLEXIPAY -> showPlusRideFooter()
        }
    }

    // Searches the selected slot item's full estimate list and returns null when no item is
    // selected or no estimate has that type.
    fun findEstimateByWalletType(walletType: WalletType) = selectedRideWithEstimate
        .value
        ?.rideSummaryUI
        ?.estimatesList
        ?.firstOrNull { it.wallet.walletType == walletType }

    // Credit comes first, then business, then cash, and other wallets are not considered.
    fun getCurrencyTitleForPlusRide(): String? {
        return (creditEstimate.value
            ?: businessEstimate.value
            ?: cashEstimate.value)?.currency
    }

    // Refreshes the slots and the tier groups, then reselects a ride so the derived values point
    // at the new list.
    fun updateRides(ui: List<RideSummaryUI>, isBonusAllowed: Boolean = false) {
        // For example, one ride with isBonusAllowed true is not single mode and gets the plus-ride
        // footer.
        setSingleRideMode(singleRide = ui.size == 1 && isBonusAllowed.not())

        ui.forEach {
            assignRideByTier(it)
        }

        // Every slot is written. When fewer than three rides arrive, the later slots are cleared.
        mutableFirstRide.value = ui.getOrNull(0)

        mutableSecondRide.value = ui.getOrNull(1)

        mutableThirdRide.value = ui.getOrNull(2)

        // Fallback order: the previous tier if it is not an unavailable EV and not busy, then a
        // default tier that is not busy, then bike standard, then car standard, then the first
        // ride. For example, if the old CAR_XL is busy and CAR_COMFORT is the default tier,
        // CAR_COMFORT is chosen.
        val oldRide = selectedRide.value
        val firstAvailableRide = ui
            .firstOrNull { it.tierData.tierType == oldRide?.tierData?.tierType && !it.isUnavailableEV() && !it.isBusy }
                ?: ui.firstOrNull { it.tierData.isDefaultTier && !it.isBusy }
            ?: ui.firstOrNull { it.tierData.tierType == TierType.BIKE_STANDARD }
            ?: ui.firstOrNull { it.tierData.tierType == TierType.CAR_STANDARD }
            ?: ui.getOrNull(0)

        // An empty list selects nothing, so the previous selection stays.
        firstAvailableRide?.let { selectRide(it) }
    }

    fun showPlusRideFooter() {
        mutableFooterState.value = footerState.value?.copy(showTier = true, showPaymentMethod = false)
    }

    fun showStandardFooter() {
        mutableFooterState.value = footerState.value?.copy(showTier = false, showPaymentMethod = true)
    }

    // Tiers not listed here leave every tier group untouched.
    private fun assignRideByTier(ride: RideSummaryUI) {
        when (ride.tierData.tierType) {
            TierType.CAR_STANDARD, TierType.BIKE_STANDARD -> {
                standardRide = ride
            }

            TierType.CAR_XL, TierType.BIKE_PREMIUM -> {
                premiumRide = ride
            }

            TierType.CAR_COMFORT -> {
                comfortRide = ride
            }

            TierType.BIKE_EV -> {
                evRide = ride
            }

            else -> { }
        }
    }

    // The footer is set before the flag, so observers of singleRide see the footer already
    // matching.
    private fun setSingleRideMode(singleRide: Boolean) {
        if (singleRide) {
            showStandardFooter()
        } else {
            showPlusRideFooter()
        }

        mutableSingleRide.value = singleRide
    }
}
