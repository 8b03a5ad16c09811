/*
 * Listener for one Airtel mandate dialog. Cancelling only dismisses the dialog. The secondary
 * action dismisses it first and then starts the Airtel mandate through the fragment's ride view
 * model.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment
import app.cache.di.DialogListener

class AirtelMandateDismissListener(
    private val dialog: AirtelMandateDialogFragment,
    private val fragment: RideSummaryFragment
) : DialogListener {
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onSecondaryAction() {
        dialog.dismiss()
        RideSummaryFragment.getRideViewModelFor(fragment).startAirtelMandate()
    }
}
