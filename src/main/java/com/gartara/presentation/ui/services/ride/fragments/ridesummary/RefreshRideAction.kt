/*
 * Invoking it only asks the wallet view model to check Flexipay validation.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel

class RefreshRideAction(private val walletViewModel: RideWalletViewModel) : () -> Unit {
    override fun invoke() {
        walletViewModel.checkFlexipayValidation()
    }
}
