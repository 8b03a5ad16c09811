package app.di.presenters2

import analytics.CompositeAnalyticsProvider
import app.repository.TransactionRepository
import app.user.GetLocalUserUseCase
import app.wallet8.GetRemoteWalletsUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single

/**
 * Pages the transactions of one wallet of the user: the credit or the business wallet (the default
 * wallet when no kind is given), read from the stored wallets or fetched again when fromRemote.
 */
class GetWalletTransactionsUseCase(
    private val transactionRepository: TransactionRepository,
    private val localWalletsUseCase: LocalWalletsUseCase,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val compositeAnalyticsProvider: CompositeAnalyticsProvider
) {
    fun getWalletTransactions(params: TransactionRequestParams): Single<PaginationObject<Transaction>> {
        val wallets = if (params.fromRemote) getRemoteWalletsUseCase.getRemoteWallets(Unit) else localWalletsUseCase.getLocalWallets(Unit)
        return wallets.zipWith(getLocalUserUseCase(Unit)) { list, user ->
            val wallet = when (params.kind) {
                WalletKind.CREDIT -> list.first { it.walletType == WalletType.CREDIT }
                WalletKind.BUSINESS -> list.first { it.walletType == WalletType.BUSINESS }
                null -> list.first { it.isDefault }
            }
            wallet.uuid to user.phoneNumber
        }.flatMap { (walletId, msisdn) -> transactionRepository.getWalletTransactions(walletId, msisdn, params.page) }
    }
}

/** One page of a wallet's transactions. */
data class TransactionRequestParams(val fromRemote: Boolean, val kind: WalletKind?, val page: Int)
