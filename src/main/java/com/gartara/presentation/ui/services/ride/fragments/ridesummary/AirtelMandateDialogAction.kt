/*
 * A no-argument callback that makes the given fragment display its Airtel mandate dialog.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class AirtelMandateDialogAction(private val fragment: RideSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.displayAirtelMandateDialog()
    }
}
