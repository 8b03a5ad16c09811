/*
 * Refreshes the wallet interest by calling the manager's interactor inside rxSingle. The call runs
 * on subscription, and its result or error becomes the Single's.
 */
package app.wallet8

import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.domain.WalletInterest
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

internal class RefreshWalletInterestUseCase2(private val walletInterestManager: WalletInterestManager) {

    fun refresh(params: Unit): Single<WalletInterest> =
        rxSingle { walletInterestManager.interactor.refreshWalletInterest() }
}
