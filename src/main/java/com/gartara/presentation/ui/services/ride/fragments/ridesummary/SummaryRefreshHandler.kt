/*
 * Runs when a summary refresh completes with no payload. It hides the summary loader, tells the
 * ride flow the ride finished if a flow exists, then tracks a rating event.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel
import com.gartara.domain.entity.ride.RideSummaryUI

internal class SummaryRefreshHandler(private val viewModel: RideWalletViewModel, private val fragment: RideSummaryFragment) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.estimatesLoader.hideSummaryLoading()
        fragment.getRideFlow()?.onRideFinished()
        val selectedRideSummary = fragment.priceEstimationWidget.selectedRideSummary.value
        // No rating event is sent when no summary is selected.
        if (selectedRideSummary != null) {
            fragment.analytics.trackRideRated(selectedRideSummary)
        }
    }
}
