/*
 * Loads the available wallets on the io scheduler and marks which one is the default. Each
 * wallet's isDefault comes from comparing its type with the type derived from the user's default
 * payment method. If no wallet matches, the first wallet is marked instead.
 */
package app.wallet8

import app.repository.WalletRepository
import com.gartara.auth_api.AuthManager
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.domain.entity.wallet.accountPaymentMethodToWallet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class LocalWalletsUseCase(
    private val walletRepository: WalletRepository,
    private val authManager: AuthManager
) {

    fun getLocalWallets(params: Unit): Single<List<Wallet>> = walletRepository.getAvailableWallets()
        .map {
            // getDefaultWallet blocks until the user is read, and it runs once per emitted list on
            // the io thread chosen by subscribeOn.
            val defaultWalletType = getDefaultWallet()
            it.map { wallet ->
                wallet.copy(isDefault = defaultWalletType == wallet.walletType)
            }
        }
        .map { wallets ->
            // Without a default wallet, the first one becomes the default
            if (wallets.isEmpty() || wallets.none { it.isDefault }) {
                // apply changes the copied wallet in place, so the list returned below carries the
                // change. An empty list is returned unchanged.
                wallets.firstOrNull()?.apply { isDefault = true }
            }
            wallets
        }
        .subscribeOn(Schedulers.io())


    private fun getDefaultWallet(): WalletType {
        val user = rxSingle {
            authManager.interactor.getUser()
        }.blockingGet()
        // A null user or a null payment method becomes an empty string before it is converted to a
        // WalletType.
        return user?.defaultPaymentMethode.orEmpty().accountPaymentMethodToWallet()
    }
}
