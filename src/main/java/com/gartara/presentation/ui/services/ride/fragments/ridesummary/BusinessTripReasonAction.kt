/*
 * A no-argument callback that asks the given fragment to show its business trip reason.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class BusinessTripReasonAction(private val fragment: RideSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBusinessTripReason()
    }
}
