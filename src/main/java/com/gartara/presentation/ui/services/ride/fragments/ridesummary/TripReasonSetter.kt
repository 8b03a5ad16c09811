/*
 * Passes each reason string unchanged to the fragment's setTripReason.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class TripReasonSetter(private val fragment: RideSummaryFragment) : (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.setTripReason(reason)
    }
}
