/*
 * A no-argument callback that triggers the fragment's pair request.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class PairRequestAction(private val fragment: RideSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.pairRequest()
    }
}
