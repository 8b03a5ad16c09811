/*
 * Streams wallet interest merged with the wallet observed through the injected WalletDependencies
 * interactor. Once both sources have emitted at least once, it emits again whenever either one
 * changes.
 */
package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import com.gartara.wallet_interest_api.domain.WalletInterest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import app.wallet10.WalletDependencies

class ObserveWalletInterestUseCase(
    private val repository: WalletInterestRepository,
    private val legacyBridgeManager: WalletDependencies
) : SubjectUseCase<Unit, WalletInterest?>() {

    override fun createObservable(parameters: Unit): Flow<WalletInterest?> {
        // A null interest stays null even when a wallet arrives. For example, an interest balance
        // of 10 with a wallet balance of 12 gives 12, and a null wallet keeps 10.
        return repository.observeWalletInterest().combine(
            legacyBridgeManager.interactor.observeWallet()
        ) { walletInterest, walletResponse ->
            // The live wallet balance, when known, replaces the stored one
            walletInterest?.copy(
                balance = walletResponse?.balance ?: walletInterest.balance
            )
        }
    }
}
