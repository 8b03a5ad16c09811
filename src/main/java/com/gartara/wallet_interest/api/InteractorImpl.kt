/*
 * Implements the wallet interest interactor by handing each call to one of four use cases.
 * isEnabled reads the stored value and falls back to the refresh use case when none exists or a
 * refresh is forced. Observing builds a flow from the observe use case and also invokes that use
 * case, and nuke passes straight through.
 */
package com.gartara.wallet_interest.api

import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase
import com.gartara.wallet_interest.domain.usecase.NukeUseCase
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase
import com.gartara.wallet_interest_api.WalletInterestInteractor
import com.gartara.wallet_interest_api.domain.WalletInterest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class InteractorImpl constructor(
    private val refreshWalletInterestUseCase: RefreshWalletInterestUseCase,
    private val getWalletInterestUseCase: GetWalletInterestUseCase,
    private val observeWalletInterestUseCase: ObserveWalletInterestUseCase,
    private val nukeUseCase: NukeUseCase
) : WalletInterestInteractor {
    override suspend fun isEnabled(forceRefresh: Boolean): Boolean {
        val walletInterest = getWalletInterestUseCase.invokeStateless(Unit)
        // For example, a stored value with isEnabled=false and forceRefresh=false returns false
        // with no refresh. A null stored value or forceRefresh=true goes to the refresh branch.
        return if (walletInterest != null && !forceRefresh) {
            walletInterest.isEnabled
        } else {
            refreshWalletInterestUseCase.invokeStateless(Unit).isEnabled
        }
    }

    override suspend fun nuke() {
        nukeUseCase.invokeStateless(Unit)
    }

    override fun observeWalletInterest(): Flow<WalletInterest> {
        val flow = observeWalletInterestUseCase.observe()
            .mapNotNull {
                it
            }
        // invoke(Unit) runs on every observeWalletInterest call, after the flow is obtained and
        // before it is returned.
        observeWalletInterestUseCase.invoke(Unit)
        return flow
    }

    override suspend fun refreshWalletInterest(): WalletInterest {
        return refreshWalletInterestUseCase.invokeStateless(Unit)
    }
}
