/*
 * The secondary action picks the next step from the request parameters. When they are null, the
 * fragment handles the payment result for the trip request; otherwise it shows the pair check
 * using those parameters.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.ExtendedTextDialogListener
import app.inject.fragments.TripRequestData
import ride.request.RideRequestParams

class MandateDialogListener(
    private val requestParams: RideRequestParams?,
    private val fragment: RideSummaryFragment,
    private val tripRequest: TripRequestData
) : ExtendedTextDialogListener {
    override fun onSecondaryAction() {
        if (requestParams == null) {
            RideSummaryFragment.handlePaymentResultFor(fragment, tripRequest)
        } else {
            RideSummaryFragment.showCheckPairFor(fragment, requestParams)
        }
    }
}
