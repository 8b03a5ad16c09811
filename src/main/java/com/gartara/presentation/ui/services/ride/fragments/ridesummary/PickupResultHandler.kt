/*
 * Receives the chosen pickup's trip data, hides the pickup loader first, then passes the same data
 * on to the fragment's wallet selection step.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel
import app.inject.fragments.TripRequestData

internal class PickupResultHandler(private val viewModel: RideWalletViewModel, private val fragment: RideSummaryFragment) : (TripRequestData) -> Unit {
    override fun invoke(pickup: TripRequestData) {
        viewModel.estimatesLoader.hidePickupLoading()
        fragment.onWalletTypeSelectedFor(pickup)
    }
}
