package com.gartara.buydata.domain.usecase

import app.account2.UserWallet
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.SubjectUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull

class ObserveWalletBalanceUseCase(
    private val legacyBridgeManager: WalletDependencies,
) : SubjectUseCase<Unit, UserWallet>() {

    /**
     * Returns the interactor's observeWallet flow; before the home has stored the wallets that flow
     * ends with an error (NotInDatabase), which here just means no balance to show yet.
     */
    override fun createObservable(parameters: Unit): Flow<UserWallet> =
        legacyBridgeManager.interactor.observeWallet().filterNotNull().catch { }
}
