/*
 * Asks the wallet interest interactor whether the feature is enabled, passing forceRefresh
 * through. The coroutine call is wrapped in a Single with rxSingle.
 */
package app.wallet8

import com.gartara.wallet_interest_api.WalletInterestManager
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class WalletInterestEnabledUseCase(private val walletInterestManager: WalletInterestManager) {

    fun isEnabled(params: Parameters): Single<Boolean> =
        rxSingle {
            walletInterestManager.interactor.isEnabled(params.forceRefresh)
        }

    data class Parameters(val forceRefresh: Boolean)

}
