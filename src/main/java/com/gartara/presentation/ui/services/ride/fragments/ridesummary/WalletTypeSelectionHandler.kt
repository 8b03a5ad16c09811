/*
 * Sets the chosen wallet type as the default in the wallet view model, passing null as the second
 * argument.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import com.gartara.domain.entity.wallet.WalletType
import app.inject.fragments.RideWalletViewModel

class WalletTypeSelectionHandler(private val walletViewModel: RideWalletViewModel) : (WalletType) -> Unit {
    override fun invoke(type: WalletType) {
        walletViewModel.updateDefaultWallet(type, null)
    }
}
