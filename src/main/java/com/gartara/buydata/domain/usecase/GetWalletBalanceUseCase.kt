/*
 * Returns the user's wallet by calling getUserWallet with false, while PurchaseUseCase calls it
 * with true after a purchase to refresh the wallet.
 */
package com.gartara.buydata.domain.usecase

import app.account2.UserWallet
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.ResultUseCase

class GetWalletBalanceUseCase(
    private val legacyBridgeManager: WalletDependencies
) : ResultUseCase<Unit, UserWallet>() {

    /**
     * Get a current Wallet Balance from legacyBridgeManager
     */
    override suspend fun doWork(parameters: Unit): UserWallet =
        legacyBridgeManager.interactor.getUserWallet(false)
}
