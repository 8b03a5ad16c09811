/*
 * Forwards the summary and the completion callback unchanged to runIfRideAvailable for this
 * fragment, with no logic of its own.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.ride.RideSummaryUI

class RideSummaryUpdateHandler(private val fragment: RideSummaryFragment) : (RideSummaryUI, () -> Unit) -> Unit {
    override fun invoke(ui: RideSummaryUI, onDone: () -> Unit) {
        RideSummaryFragment.runIfRideAvailable(fragment, ui, onDone)
    }
}
