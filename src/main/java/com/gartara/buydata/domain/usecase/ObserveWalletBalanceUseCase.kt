package com.gartara.buydata.domain.usecase

import app.account2.UserWallet as Wallet2
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.SubjectUseCase as SubjectUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObserveWalletBalanceUseCase(
    private val legacyBridgeManager: WalletDependencies,
) : SubjectUseCase2<Unit, Wallet2>() {

    /**
     * Returns the interactor's observeWallet flow as is; no mapping or filtering is added.
     */
    override fun createObservable(parameters: Unit): Flow<Wallet2> =
        legacyBridgeManager.interactor.observeWallet().filterNotNull()
}
