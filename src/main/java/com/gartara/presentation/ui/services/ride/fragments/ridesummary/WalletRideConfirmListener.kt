/*
 * Handles the result of a business-wallet check and calls setSelectedSummary every time.
 * Confirmation is shown only for a business ride with no earlier business request; for example,
 * true and true gives false.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate

class WalletRideConfirmListener(
    private val hadBusinessRequest: Boolean,
    private val fragment: RideSummaryFragment,
    private val ui: RideSummaryUI,
    private val estimate: WalletEstimate
) : (Boolean) -> Unit {
    override fun invoke(isBusinessRide: Boolean) {
        val showConfirm = isBusinessRide && !hadBusinessRequest
        RideSummaryFragment.getRideViewModelFor(fragment).estimatesLoader
            .setSelectedSummary(ui, estimate, showConfirm)
    }
}
