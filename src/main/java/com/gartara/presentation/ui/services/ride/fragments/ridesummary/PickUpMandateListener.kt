/*
 * On retry, tells the ride flow, if present, that the pick-up stop was reached, passing false as
 * the second argument.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.ExtendedTextDialogListener
import app.domain.ride.StopType

class PickUpMandateListener(private val fragment: RideSummaryFragment) : ExtendedTextDialogListener {
    override fun onRetry() {
        RideSummaryFragment.getRideFlow(fragment)?.onStopReached(StopType.PICK_UP, false)
    }
}
