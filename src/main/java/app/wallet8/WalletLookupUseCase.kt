/*
 * Returns the wallet setup URL from the wallet repository as the wallet key string.
 */
package app.wallet8

import app.repository.WalletRepository
import io.reactivex.Single

class WalletLookupUseCase(
    private val walletRepository: WalletRepository
) {

    fun getWalletKey(params: Unit): Single<String> =
        walletRepository.getWalletSetupUrl()
}
