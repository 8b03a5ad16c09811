/*
 * Declares pay features: getSolraBex, transaction fees, pay and withdraw status, agent fund
 * transfers, agent and withdraw switches, and cache clearing.
 */
package app.repository

import app.params.GetPayFeesParams
import com.gartara.auth_api.domain.UserType
import com.gartara.domain.entity.pay.PayTransactionFees
import com.gartara.domain.entity.pay.PaySolraBex
import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PayRepository {
    fun clearPayCache(): Completable
    /**
     * userId defaults to null, so callers can pass only the target user type.
     */
    fun getSolraBex(
        targetUserType: UserType,
        userId: Int? = null
    ): Single<PaySolraBex>

    fun getTransactionFees(params: GetPayFeesParams): Single<PayTransactionFees>

    fun setPayStatus(status: String): Completable

    /**
     * Withdraw status can be set as a WithdrawStatus or by name. It is streamed by
     * observeWithdrawStatus and cleared by clearWithdrawStatus.
     */
    fun setWithdrawStatus(withdrawStatus: WithdrawStatus): Completable

    fun observeWithdrawStatus(): Observable<WithdrawStatus>

    fun isWithdrawEnabled(): Single<Boolean>

    fun setWithdrawStatusName(withdrawStatus: String): Completable

    fun clearWithdrawStatus(): Completable

    fun sendAgentFunds(forAgentId: String, amount: Double): Completable

    fun isAgentEnabled(): Single<Boolean>
}
