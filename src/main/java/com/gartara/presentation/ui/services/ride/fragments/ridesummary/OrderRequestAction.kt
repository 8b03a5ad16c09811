/*
 * A no-argument callback that triggers the fragment's order request.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class OrderRequestAction(private val fragment: RideSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.orderRequest()
    }
}
