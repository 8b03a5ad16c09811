/*
 * Returns the wallet repository's refresh Completable unchanged, so it completes or fails with
 * that refresh.
 */
package app.wallet8

import app.repository.WalletRepository
import io.reactivex.Completable

class WalletSyncUseCase(
    private val walletRepository: WalletRepository
) {

    fun syncWallets(params: Unit): Completable = walletRepository.refreshWallets()

}
