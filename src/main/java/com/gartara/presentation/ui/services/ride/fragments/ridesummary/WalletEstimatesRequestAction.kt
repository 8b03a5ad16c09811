/*
 * A no-argument callback that asks the wallet view model to fetch the ride wallet estimates.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel

class WalletEstimatesRequestAction(private val walletViewModel: RideWalletViewModel) : () -> Unit {
    override fun invoke() {
        walletViewModel.getRideWalletEstimates()
    }
}
