/*
 * Loads transaction data from TransactionApi as RxJava Singles. Each raw call is wrapped by
 * modifySingleRaw, inherited from BaseRemoteDataSource, and the response is then mapped to domain
 * objects by small private converters. Wallet pages and pending pages come back as different
 * response types.
 */
package transaction

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.transaction.PaginationPendingTransactionResponse
import com.gartara.data.entity.transaction.PaginationTransactionResponse
import com.gartara.data.repository.transaction.data.TransactionApi
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import io.reactivex.Single
import app.transaction.ui.TransactionStatus
import java.util.Locale

/**
 * This class loads transactions from [TransactionApi]
 *
 * @param transactionApi The transaction api
 */
class TransactionRepositoryImpl(private val transactionApi: TransactionApi) : BaseRemoteDataSource() {

    fun getTransactions(page: Int): Single<PaginationObject<Transaction>> {
        val observable = modifySingleRaw(
                transactionApi.getPendingTransactions(page = page))
        return observable
                .map { toPaginationObject(it) }
    }

    fun getPendingTopUp(): Single<PendingTopUp> {
        // The status argument is the PENDING name lowercased with Locale.ROOT, so it does not
        // depend on the device locale. It is sent with the fixed "wallet_deposit" and "mom"
        // values, and getPendingDomain reduces the page to one PendingTopUp.
        return modifySingleRaw(
                transactionApi.getTransactionsByStatus(TransactionStatus.PENDING.name.lowercase(Locale.ROOT), "wallet_deposit", "mom"))
                .map { toPendingTopUp(it) }
    }

    fun getWalletTransactions(walletId: String, ownerMsisdn: String, page: Int): Single<PaginationObject<Transaction>> {
        val observable = modifySingleRaw(
                transactionApi.getTransactions(page = page, walletId = walletId))
        // ownerMsisdn is not sent to the API and is used only when the response is converted.
        return observable.map { toTransactionPage(ownerMsisdn, it) }
    }


    private fun toTransactionPage(ownerMsisdn: String, response: PaginationTransactionResponse): PaginationObject<Transaction> {
        return response.toDomain(ownerMsisdn)
    }

    private fun toPaginationObject(response: PaginationPendingTransactionResponse): PaginationObject<Transaction> {
        return response.toDomain()
    }

    private fun toPendingTopUp(response: PaginationPendingTransactionResponse): PendingTopUp {
        return response.getPendingDomain()
    }
}
