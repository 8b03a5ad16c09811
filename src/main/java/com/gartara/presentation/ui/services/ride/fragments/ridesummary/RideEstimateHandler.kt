/*
 * Receives business request data, hides the business-data loader, then hands the data to the
 * fragment so it can show the business request creator.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.BusinessRequestData
import app.inject.fragments.RideWalletViewModel

internal class RideEstimateHandler(private val viewModel: RideWalletViewModel, private val fragment: RideSummaryFragment) : (BusinessRequestData) -> Unit {
    override fun invoke(data: BusinessRequestData) {
        viewModel.estimatesLoader.hideBusinessDataLoading()
        fragment.showBusinessRequestCreatorFor(data)
    }
}
