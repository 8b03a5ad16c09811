/*
 * Given a detailed ride summary state, it submits the ride through the fragment's ride view model.
 * It uses the stored business request, the stored flag and the state's trip note.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.booking.RideState
import app.inject.fragments.BusinessRequestData

class RideEstimateListener(
    private val fragment: RideSummaryFragment,
    private val businessRequest: BusinessRequestData,
    private val flag: Boolean
) : (RideState.RideSummaryDetailed) -> Unit {
    override fun invoke(r: RideState.RideSummaryDetailed) {
        RideSummaryFragment.getRideViewModelFor(fragment)
            .submitRide(businessRequest, flag, r.tripNote)
    }
}
