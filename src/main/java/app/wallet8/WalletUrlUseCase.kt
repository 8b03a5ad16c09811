/*
 * Links a wallet by passing Params.url to WalletRepository.linkWalletUrl and returning its
 * Completable.
 */
package app.wallet8

import app.repository.WalletRepository
import io.reactivex.Completable
import javax.inject.Inject

class WalletUrlUseCase @Inject constructor(
    private val walletRepository: WalletRepository
) {
    fun buildUseCaseObservable(params: Params): Completable =
        walletRepository.linkWalletUrl(params.url)

    data class Params(val url: String)
}
