/*
 * Handles a wallet estimate choice that ends in the Sb variant of selection. A business wallet
 * goes through the ride view model's business-wallet check with a RideOrderConfirmListener. Any
 * other wallet type calls setSelectedSummaryWithSb directly, with no confirmation.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType

class WalletEstimateOrderAction(
    private val estimate: WalletEstimate,
    private val fragment: RideSummaryFragment,
    private val ui: RideSummaryUI
) : () -> Unit {
    override fun invoke() {
        when (estimate.wallet.walletType) {
            WalletType.BUSINESS -> {
                // A missing ride flow is treated as no earlier business request.
                val hadBusinessRequest = RideSummaryFragment.getRideFlow(fragment)?.hasBusinessRequest()
                    ?: false
                // The checked amount is the second value of the final price pair.
                val amount = estimate.asCalculatePrice().finalPrice.second
                RideSummaryFragment.getRideViewModelFor(fragment).checkBusinessWallet(
                    amount,
                    RideOrderConfirmListener(hadBusinessRequest, fragment, ui, estimate)
                )
            }

            else -> {
                RideSummaryFragment.getRideViewModelFor(fragment).estimatesLoader
                    .setSelectedSummaryWithSb(ui, estimate, false)
            }
        }
    }
}
