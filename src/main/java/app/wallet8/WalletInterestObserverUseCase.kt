/*
 * Exposes the wallet interest interactor's Flow as an RxJava Flowable, so Rx callers receive each
 * WalletInterest it emits.
 */
package app.wallet8

import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.domain.WalletInterest
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable

internal class WalletInterestObserverUseCase(private val walletInterestManager: WalletInterestManager) {

    fun observeWalletInterest2(params: Unit): Flowable<WalletInterest> =
        walletInterestManager.interactor.observeWalletInterest().asFlowable()
}
