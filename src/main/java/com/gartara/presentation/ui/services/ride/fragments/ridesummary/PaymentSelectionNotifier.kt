/*
 * Only forwards the chosen Dpo card to the navigator's selection and leaves the default wallet
 * unchanged; with no navigator it has no effect.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.payment.DpoCardPaymentMethod

class PaymentSelectionNotifier(private val fragment: RideSummaryFragment) : (DpoCardPaymentMethod) -> Unit {
    override fun invoke(payment: DpoCardPaymentMethod) {
        RideSummaryFragment.getRideNavigator(fragment)?.updateDpoSelection(payment)
    }
}
