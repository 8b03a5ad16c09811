/*
 * Converts a wallet estimate into original and final price pairs, and builds the priced ride
 * summary for a selected wallet. Prices come from an open or closed estimate. A percentage promo
 * discounts the original prices, capped by its maximum amount. The voucher promo details get an
 * eligibility flag that holds when the promo is achieved and the wallet allows it.
 */
package app.inject.fragments

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType

fun RideSummaryUI.buildEstimateItem(selectedWalletEstimateWithPriceInfo: WalletEstimateWithPriceInfo): RideSummaryUiWithPriceInfo {
    // Falls back to the passed-in selection when no estimate in this summary has the same wallet
    // type.
    val selectedPriceInfo = estimatesList.firstOrNull { estimate ->
        val selectedWallet = selectedWalletEstimateWithPriceInfo.walletEstimate
        estimate.wallet.walletType == selectedWallet.wallet.walletType
    }?.toWalletEstimateWithPrice() ?: selectedWalletEstimateWithPriceInfo

    // The voucher uses the upper price truncated to Int, so 12.9 becomes 12. The last flag is true
    // only when the summary has more than one estimate.
    return RideSummaryUiWithPriceInfo(
        selectedPriceInfo,
        this,
        voucherEstimate?.asPromoDetails(
            selectedPriceInfo.finalPrice.second.toInt(),
            isPromoEligible(selectedPriceInfo)
        ),
        (estimatesList.size > 1)
    )
}

private fun RideSummaryUI.isPromoEligible(
    selectedWalletEstimateWithPriceInfo: WalletEstimateWithPriceInfo
) = (promoX?.achieved()
    ?: false) && selectedWalletEstimateWithPriceInfo.allowsPromo(this)

/**
 * A cash wallet blocks the promo only if the promo is cashless-only, and a missing flag counts as
 * false.
 */
private fun WalletEstimateWithPriceInfo.allowsPromo(rideSummaryUI: RideSummaryUI) =
    !(isCashWallet && (rideSummaryUI.promoX?.promoXDetails?.cashlessOnly ?: false))

private val WalletEstimateWithPriceInfo.isCashWallet: Boolean
    get() = walletEstimate.wallet.walletType == WalletType.CASH


fun WalletEstimate.toWalletEstimateWithPrice(): WalletEstimateWithPriceInfo {

    // Missing original prices default to 0.0, and a closed estimate uses its single price for both
    // ends.
    val initialPrice = when (val estimate = estimate) {
        is WalletEstimate.Estimate.OpenEstimate -> Pair(
            estimate.originalMinEstimate ?: 0.0,
            estimate.originalMaxEstimate ?: 0.0
        )

        is WalletEstimate.Estimate.ClosedEstimate -> Pair(
            estimate.originalPrice ?: 0.0,
            estimate.originalPrice ?: 0.0
        )
    }

    val (minEstimate, maxEstimate, promo) = when (val estimate = estimate) {
        is WalletEstimate.Estimate.OpenEstimate -> Triple(
            estimate.minEstimate.toDouble(),
            estimate.maxEstimate.toDouble(),
            estimate.promo
        )

        is WalletEstimate.Estimate.ClosedEstimate -> Triple(
            estimate.price.toDouble(),
            estimate.price.toDouble(),
            estimate.promo
        )
    }

    val discountPercentage = promo?.discountPercentage
    // Take 20% off an original 50.0–80.0, which gives 40.0–64.0. With maxDiscountAmount 10, the
    // first value stays 40.0 and the second is raised to 70.0.
    val finalPrice = if (promo != null && discountPercentage != null) {
        val remainingPercentage = (100 - discountPercentage).toDouble()

        Pair(
            initialPrice.first * remainingPercentage / 100,
            remainingPercentage * initialPrice.second / 100
        ).let {
            // The discount may not exceed maxDiscountAmount
            promo.maxDiscountAmount?.let { discount ->
                Pair(
                    it.first.coerceIn(initialPrice.first - discount, initialPrice.first),
                    it.second.coerceIn(initialPrice.second - discount, initialPrice.second)
                )
            } ?: it
        }
    } else {
        Pair(minEstimate, maxEstimate)
    }

    return WalletEstimateWithPriceInfo(
        currency = wallet.currency,
        originalPrice = initialPrice,
        finalPrice = finalPrice,
        promo = promo,
        walletEstimate = this
    )
}
