/*
 * Handles the outcome of a business-wallet check by selecting the estimate. It asks for
 * confirmation only on a business ride that had no earlier business request.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate

class RideOrderConfirmListener(
    private val hadBusinessRequest: Boolean,
    private val fragment: RideSummaryFragment,
    private val ui: RideSummaryUI,
    private val estimate: WalletEstimate
) : (Boolean) -> Unit {
    override fun invoke(isBusinessRide: Boolean) {
        val showConfirm = isBusinessRide && !hadBusinessRequest
        // With isBusinessRide true and hadBusinessRequest false, this calls setSelectedSummary
        // with true; every other pair calls setSelectedSummaryWithSb with false.
        if (showConfirm) {
            RideSummaryFragment.getRideViewModelFor(fragment).estimatesLoader
                .setSelectedSummary(ui, estimate, showConfirm)
        } else if (!showConfirm) {
            RideSummaryFragment.getRideViewModelFor(fragment).estimatesLoader
                .setSelectedSummaryWithSb(ui, estimate, showConfirm)
        }
    }
}
