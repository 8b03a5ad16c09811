/*
 * Handles a detailed ride summary in a fixed order: it stores the summary as the wallet view
 * model's ride session, shows its trip note on the fragment, then requests wallet estimates.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.booking.RideState
import app.inject.fragments.RideWalletViewModel

internal class RideSummaryResultListener(
    private val walletViewModel: RideWalletViewModel,
    private val fragment: RideSummaryFragment,
) : (RideState.RideSummaryDetailed) -> Unit {
    override fun invoke(rideSummaryDetail: RideState.RideSummaryDetailed) {
        walletViewModel.postRideSession(rideSummaryDetail)
        fragment.setBusinessTripNoteFor(rideSummaryDetail.tripNote)
        walletViewModel.getRideWalletEstimates()
    }
}
