/*
 * Defines the share contract used by the share use cases: enabled check, beneficiary lookup by
 * phone or by recent count, transfer and reset.
 */
package app.repository

import com.gartara.domain.entity.share.ShareBeneficiary
import com.gartara.domain.entity.transaction.TransactionSubTypes

import io.reactivex.Completable
import io.reactivex.Single

interface ShareRepository {
    fun reset(): Completable

    fun isShareEnabled(): Single<Boolean>

    fun getBeneficiaryByPhone(phone: String): Single<ShareBeneficiary>

    fun getRecentBeneficiaries(
        count: Int,
    ): Single<List<ShareBeneficiary>>

    /**
     * Takes one source side and one destination side per transfer; ShareMoneyTransferUseCase
     * passes the credit wallet uuid as sourceWalletId.
     */
    fun transfer(
        amount: Double,
        note: String,
        sourceWalletId: String,
        destinationAccountId: String,
        sourcePhoneNumber: String,
        destinationPhoneNumber: String,
        transactionSubTypes: TransactionSubTypes,
        currency: String,
    ): Completable
}
