/*
 * Hands the given action to the ride flow's setAction instead of invoking it here; when the flow
 * is null, the action is dropped.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class ShowPaymentConfirmationAction(private val fragment: RideSummaryFragment) : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
        RideSummaryFragment.getRideFlow(fragment)?.setAction(action)
    }
}
