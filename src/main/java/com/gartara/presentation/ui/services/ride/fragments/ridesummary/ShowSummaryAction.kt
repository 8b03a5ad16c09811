/*
 * A no-argument callback that asks the estimates view model to start showing the summary.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideEstimatesViewModel

class ShowSummaryAction(private val estimatesViewModel: RideEstimatesViewModel) : () -> Unit {
    override fun invoke() {
        estimatesViewModel.startShowSummary()
    }
}
