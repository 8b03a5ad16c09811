/*
 * Maps a wallet failure to what the ride summary shows. The loader is hidden first, FlexiPay
 * failures get their own error sheets, a pickup-unavailable failure opens a ride dialog chosen by
 * ride type, and every other failure goes to the generic failure display.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.DialogPreset
import app.helpers.showFailure
import app.inject.fragments.RideWalletViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.presentation.ui.flexipay.FlexiPayErrorFragment

internal class WalletFailureHandler(private val viewModel: RideWalletViewModel, private val fragment: RideSummaryFragment) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.estimatesLoader.hideLoading()
        when (failure) {
            is Failure.ThirdPartyWalletFailures.WalletServiceUnavailable -> {
                // Other wallet types with this failure show no dialog, and they do not reach the
                // generic branch.
                if (failure.walletType == WalletType.FLEXIPAY) {
                    fragment.showDialogFor(FlexiPayErrorFragment.factory.serviceUnavailable())
                }
            }
            is Failure.ThirdPartyWalletFailures.WalletNotFound -> {
                if (failure.walletType == WalletType.FLEXIPAY) {
                    fragment.showDialogFor(FlexiPayErrorFragment.factory.walletNotFound())
                }
            }
            Failure.NotAvailableForPickUp -> {
                fragment.withRideStateFor { rideState ->
                    val acceptanceTypeButton = when (rideState.rideType) {
                        RideType.BODA -> DialogPreset.ConfirmPreset
                        RideType.CAR -> DialogPreset.DismissPreset
                    }
                    fragment.showRideDialog(acceptanceTypeButton, PickUpMandateListener(fragment))
                }
            }
            else -> {
                viewModel.estimatesLoader.hideLoading()
                fragment.showFailure(failure)
            }
        }
    }
}
