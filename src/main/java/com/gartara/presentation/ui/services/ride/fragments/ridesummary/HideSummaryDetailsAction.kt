/*
 * Advances the fragment's ride flow state; if the ride flow is null, nothing happens.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class HideSummaryDetailsAction(private val fragment: RideSummaryFragment) : () -> Unit {
    override fun invoke() {
        RideSummaryFragment.getRideFlow(fragment)?.advanceState()
    }
}
