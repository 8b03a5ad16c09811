package com.gartara.buydata.domain.usecase

import app.account2.UserWallet as Wallet2
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.ResultUseCase

/**
 * Reads the wallet with false; PurchaseUseCase calls getUserWallet(true) after a purchase to
 * refresh it.
 */
class GetWalletBalanceUseCase(
    private val legacyBridgeManager: WalletDependencies
) : ResultUseCase<Unit, Wallet2>() {

    /**
     * Get a current Wallet Balance from legacyBridgeManager
     */
    override suspend fun doWork(parameters: Unit): Wallet2 =
        legacyBridgeManager.interactor.getUserWallet(false)
}
