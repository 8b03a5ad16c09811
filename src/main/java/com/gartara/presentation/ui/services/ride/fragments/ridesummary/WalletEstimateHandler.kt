/*
 * Starts the ride request for a chosen wallet. It unpacks the trip data and optional number,
 * builds request params from the summary's origin, and picks a path by wallet type: a balance
 * check with four outcome callbacks, a direct pair check, or nothing for vouchers. Every path then
 * records a ride-updated analytics event.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.inject.fragments.RideWalletViewModel
import app.inject.fragments.TripRequestData
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.wallet.WalletType
import ride.request.RideRequestParams

internal class WalletEstimateHandler(private val viewModel: RideWalletViewModel, private val fragment: RideSummaryFragment) : (Pair<TripRequestData, Int?>) -> Unit {
    override fun invoke(pair: Pair<TripRequestData, Int?>) {
        // sbNumber may be null and is passed into the params unchanged.
        val (tripRequest, sbNumber) = pair
        val (rideSummaryUI, walletEstimate) = tripRequest
        val wallet = walletEstimate.wallet
        // The loader is shown before every branch below except voucher, which starts no flow; each
        // branch's callbacks are left to hide it again.
        if (wallet.walletType != WalletType.VOUCHER) viewModel.estimatesLoader.setLoading()
        val rideRequestParams = RideRequestParams(
            rideSummaryUI.origin.latitude,
            rideSummaryUI.origin.longitude,
            KnownServiceTypes.RIDE,
            sbNumber
        )
        when (wallet.walletType) {
            WalletType.CREDIT -> {
                // For credit wallets, a yes answer and an error both lead to the
                // insufficient-balance flow. A no answer goes to the wallet estimate handler with
                // 0.0, and a link goes to the pair check.
                fragment.checkWalletBalanceFor(
                    walletEstimate,
                    minimumBalance = 0.0,
                    answerYes = { fragment.showInsufficientBalanceFor(tripRequest, rideRequestParams) },
                    answerNo = { fragment.handleWalletEstimateFor(rideSummaryUI, 0.0) },
                    onError = { fragment.showInsufficientBalanceFor(tripRequest, rideRequestParams) },
                    hasLink = { fragment.showCheckPairFor(rideRequestParams) }
                )
            }
            WalletType.BUSINESS -> {
                // When the view model reports a business wallet, the balance check is skipped and
                // the pair check starts at once.
                if (viewModel.isBusinessWallet()) {
                    fragment.showCheckPairFor(rideRequestParams)
                } else {
                    // Otherwise a yes answer or an error observes the ride session, and a no
                    // answer shows the payment failure.
                    fragment.checkWalletBalanceFor(
                        walletEstimate,
                        minimumBalance = 0.0,
                        answerYes = {
                            fragment.observeRideSessionFor(tripRequest, rideRequestParams)
                        },
                        answerNo = {
                            fragment.showPaymentFailureFor()
                        },
                        onError = { fragment.observeRideSessionFor(tripRequest, rideRequestParams) },
                        hasLink = {
                            fragment.showCheckPairFor(rideRequestParams)
                        }
                    )
                }
            }
            WalletType.MPESA,
            WalletType.MTN,
            WalletType.CASH,
            WalletType.CARD,
            WalletType.NXTPE,
            WalletType.FLEXIPAY
            -> {
                fragment.showCheckPairFor(rideRequestParams)
            }
            WalletType.VOUCHER -> Unit
        }
        // The ride flow may be null, in which case no new location selection is sent.
        fragment.getRideFlow().let {
            fragment.analytics.trackRideUpdated(rideSummaryUI, it?.getNewLocationSelection(), null)
        }
    }
}
