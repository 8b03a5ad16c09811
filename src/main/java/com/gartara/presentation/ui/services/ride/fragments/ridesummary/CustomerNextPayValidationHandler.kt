/*
 * A Boolean callback that passes the confirmation flag unchanged to the wallet view model's
 * checkForCustomerNextPayValidation.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel

class CustomerNextPayValidationHandler(private val walletViewModel: RideWalletViewModel) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        walletViewModel.checkForCustomerNextPayValidation(confirmed)
    }
}
