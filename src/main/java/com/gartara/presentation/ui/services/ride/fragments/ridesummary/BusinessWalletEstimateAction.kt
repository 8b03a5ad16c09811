/*
 * Handles the choice of a wallet estimate. A business wallet is first checked by the ride view
 * model, which reports back through a WalletRideConfirmListener. Any other wallet type is selected
 * straight away with no confirmation.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.wallet.WalletType

class BusinessWalletEstimateAction(
    private val estimate: WalletEstimate,
    private val fragment: RideSummaryFragment,
    private val ui: RideSummaryUI
) : () -> Unit {
    override fun invoke() {
        when (estimate.wallet.walletType) {
            WalletType.BUSINESS -> {
                // A missing ride flow counts as no earlier business request.
                val hadBusinessRequest = RideSummaryFragment.getRideFlow(fragment)
                    ?.hasBusinessRequest() ?: false
                // The amount sent to the check is the second value of the final price pair.
                val amount = estimate.asCalculatePrice().finalPrice.second
                RideSummaryFragment.getRideViewModelFor(fragment)
                    .checkBusinessWallet(
                        amount,
                        WalletRideConfirmListener(hadBusinessRequest, fragment, ui, estimate)
                    )
            }

            else -> {
                RideSummaryFragment.getRideViewModelFor(fragment).estimatesLoader
                    .setSelectedSummary(ui, estimate, false)
            }
        }
    }
}
