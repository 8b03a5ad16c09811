package app.di.presenters2

import app.repository.TransactionRepository
import app.user.GetLocalUserUseCase
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import io.reactivex.Single

/**
 * Pages every transaction of the signed-in user (by the user's phone number), across wallets.
 */
class GetTransactionsUseCase(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val transactionRepository: TransactionRepository
) {
    fun getTransactions(params: TransactionsPageParams): Single<PaginationObject<Transaction>> =
        getLocalUserUseCase(Unit).flatMap { transactionRepository.getTransactions(it.phoneNumber, params.page) }
}

/** One page of the user's transactions; kind tells which wallet tab asks for it. */
data class TransactionsPageParams(val kind: WalletKind?, val page: Int)
