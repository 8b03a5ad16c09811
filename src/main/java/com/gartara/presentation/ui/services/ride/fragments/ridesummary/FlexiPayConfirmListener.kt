/*
 * When the FlexiPay confirmation reports true, this clears the wallet's customer validation and
 * then sets the price estimation widget to the FlexiPay wallet. False does nothing.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.wallet.WalletType
import app.inject.fragments.RideWalletViewModel

internal class FlexiPayConfirmListener(
    private val walletViewModel: RideWalletViewModel,
    private val fragment: RideSummaryFragment,
) : (Boolean) -> Unit {
    override fun invoke(responseData: Boolean) {
        if (responseData) {
            walletViewModel.clearCustomerValidation()
            fragment.getPriceEstimationWidget().setWalletType(WalletType.FLEXIPAY)
        }
    }
}
