/*
 * Makes the chosen Dpo card the default wallet through the ride view model. It then updates the
 * navigator's Dpo selection, when a navigator exists.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.payment.DpoCardPaymentMethod

class PaymentEstimateSelectionHandler(private val fragment: RideSummaryFragment) : (DpoCardPaymentMethod) -> Unit {
    override fun invoke(payment: DpoCardPaymentMethod) {
        RideSummaryFragment.getRideViewModelFor(fragment).updateDefaultWalletAsCard(payment)
        RideSummaryFragment.getRideNavigator(fragment)?.updateDpoSelection(payment)
    }
}
