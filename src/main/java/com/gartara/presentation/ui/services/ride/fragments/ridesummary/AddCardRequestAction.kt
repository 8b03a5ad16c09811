/*
 * A no-argument callback that, each time it runs, calls requestAddCardIfEmailExists on the wallet
 * view model.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel

class AddCardRequestAction(private val walletViewModel: RideWalletViewModel) : () -> Unit {
    override fun invoke() {
        walletViewModel.requestAddCardIfEmailExists()
    }
}
