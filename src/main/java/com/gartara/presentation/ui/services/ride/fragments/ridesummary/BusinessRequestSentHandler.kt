/*
 * Handles the outcome of sending a business trip request from the ride summary. The business-sent
 * loader is hidden for either outcome, and only a successful send shows the confirmation sheet,
 * whose dismissal finishes the hosting activity.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.DialogListener
import app.inject.fragments.RideWalletViewModel
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment

internal class BusinessRequestSentHandler(private val viewModel: RideWalletViewModel, private val fragment: RideSummaryFragment) : (Boolean) -> Unit {
    override fun invoke(messageSent: Boolean) {
        viewModel.estimatesLoader.hideBusinessSentLoading()
        // On false no dialog appears, so hiding the loader is the only visible effect.
        if (messageSent) {
            fragment.showDialogFor(
                BusinessRequestSentFragment.newInstance(
                    KnownServiceTypes.RIDE,
                    completionCallback = {}
                ).apply {
                    // However the sheet is closed (OK, close, back), the ride screen closes with it.
                    listener = object : DialogListener { override fun onDismiss() { fragment.activity?.finish() } }
                }
            )
        }
    }
}
