/*
 * Loads the summary of the user's business wallet. It fetches the available wallets, picks the
 * first of type BUSINESS, then requests that wallet's summary by UUID, forwarding fromLocal as the
 * repository's local argument.
 */
package app.wallet8

import app.repository.WalletRepository
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single

class BusinessWalletSummaryUseCase(
    private val walletRepository: WalletRepository
) {

    fun getBusinessSummary(params: BusinessSummaryParams): Single<BusinessSummary> {
        return walletRepository.getAvailableWallets()
            .map { wallets -> wallets.firstBusinessWallet() }
            .flatMap { businessWallet -> summaryRequest(params, businessWallet) }
    }

    private fun summaryRequest(
        params: BusinessSummaryParams,
        businessWallet: Wallet
    ): Single<BusinessSummary> = walletRepository
        .getBusinessSummary(
            businessWalletUUID = businessWallet.uuid ?: "NO_UUID",
            local = params.fromLocal
        )

    /**
     * first throws NoSuchElementException when no wallet is BUSINESS, and inside map that becomes
     * the Single's error.
     */
    private fun List<Wallet>.firstBusinessWallet(): Wallet =
        first { it.walletType == WalletType.BUSINESS }

    data class BusinessSummaryParams(val fromLocal: Boolean) {
        override fun toString(): String = "Params(fromLocal=$fromLocal)"
    }
}
