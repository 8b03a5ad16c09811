/*
 * Pairs a ride summary with its priced wallet estimate and decides whether the ride's promoX
 * counts as achieved or in progress. Both checks need an applicability rule to pass. That rule
 * fails a cashless-only promo when the selected wallet is cash.
 */
package app.inject.fragments

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.wallet.WalletType

data class RideSummaryUiWithPriceInfo(
    val walletEstimateWithPriceInfo: WalletEstimateWithPriceInfo,
    val rideSummaryUI: RideSummaryUI,
    val promoDetails: RideSummaryUI.PromoDetails?,
    val supportMultiPaymentMethode: Boolean,
) {
    private fun isPromoApplicable(): Boolean {
        return when {
            // A null promoX, promoXDetails or cashlessOnly counts as false, so only a cash wallet
            // with cashlessOnly true makes the promo inapplicable.
            isCashWallet() && rideSummaryUI.promoX?.promoXDetails?.cashlessOnly ?: false -> {
                false
            }
            else -> {
                true
            }
        }
    }

    private fun isCashWallet(): Boolean =
        walletEstimateWithPriceInfo.walletEstimate.wallet.walletType == WalletType.CASH

    fun isPromoAchieved(): Boolean {
        return rideSummaryUI.promoX?.achieved() ?: false && isPromoApplicable()
    }

    fun isPromoInProgress(): Boolean {
        return rideSummaryUI.promoX?.inProgress() ?: false && isPromoApplicable()
    }
}
