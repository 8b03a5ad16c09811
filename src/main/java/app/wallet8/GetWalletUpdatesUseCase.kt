/*
 * Streams the wallet list with one wallet marked default, and recomputes it whenever the user or
 * the stored wallets change. The coroutine user flow and the Rx wallet stream are combined as
 * flows, then turned back into an Observable that runs on a new thread.
 */
package app.wallet8

import app.repository.WalletRepository
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.domain.entity.wallet.accountPaymentMethodToWallet
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

class GetWalletUpdatesUseCase constructor(
    private val walletRepository: WalletRepository,
    private val authManager: AuthManager,
) {

    fun getWalletUpdates(params: Unit): Observable<List<Wallet>> {
        // distinctUntilChanged drops repeated equal values on both inputs, and combine emits only
        // after each input has produced a value.
        return combine(
            authManager.interactor.observeUser().distinctUntilChanged(),
            walletRepository.observeWallets().asFlow().distinctUntilChanged(),
            { user: User?, walletList: List<Wallet> ->
                // Uses cash as default when the user's default payment method has no wallet
                val defaultWalletType =
                    user?.defaultPaymentMethode.orEmpty().accountPaymentMethodToWallet().let { defaultType ->
                        if (walletList.map { it.walletType }
                                .contains(defaultType)) defaultType else WalletType.CASH
                    }
                // If the default type is missing and no CASH wallet exists, nothing matches here
                // and the later map marks the first wallet, while an empty list stays empty.
                walletList.map { wallet ->
                    wallet.copy(
                        isDefault = wallet.walletType == defaultWalletType,
                    )
                }
            }
        ).asObservable().map { walletList ->
            walletList.also { wallets ->
                if (wallets.none { wallet -> wallet.isDefault }) wallets.firstOrNull()
                    ?.let { firstWallet ->
                        firstWallet.isDefault = true
                    }
            }
        }.subscribeOn(Schedulers.newThread())
    }
}
