/*
 * Fronts three withdrawal and payment APIs, passing each call through the base class helpers: a
 * fee lookup by amount and payment type, a SolraBex lookup keyed by user type and optional user
 * ID, and withdrawal validation that reports only success or failure.
 */
package app.pay.data

import app.di.injection.BaseRemoteDataSource
import app.params.GetPayFeesParams
import com.gartara.auth_api.domain.UserType
import com.gartara.data.entity.pay.request.ValidateWithdrawRequest
import com.gartara.data.entity.wallet.request.GetSolraBexRequest
import com.gartara.data.repository.pay.data.PayMerchantApi
import com.gartara.data.repository.pay.data.PayTransactionApi
import com.gartara.data.repository.pay.data.WithdrawApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.pay.PayTransactionFees
import com.gartara.domain.entity.pay.PaySolraBex
import io.reactivex.Completable
import io.reactivex.Single

class WithdrawRepository(
    private val withdrawApi: WithdrawApi,
    private val payMerchantApi: PayMerchantApi,
    private val payTransactionApi: PayTransactionApi,
) : BaseRemoteDataSource() {

    fun getTransactionFees(params: GetPayFeesParams): Single<PayTransactionFees> =
        modifySingle(payTransactionApi.getPayTransactionFees(params.amount, params.paymentType))

    /**
     * Maps the target user type to its lowercase API name, so DRIVER becomes "driver"; the when
     * has no else branch, so a new UserType value stops compilation until it is mapped here.
     */
    fun getUserSolraBex(targetUserType: UserType, userId: Int?): Single<PaySolraBex> =
        modifySingle(
            payTransactionApi.getSolraBex(
                GetSolraBexRequest(
                    when (targetUserType) {
                        UserType.PASSENGER -> "passenger"
                        UserType.DRIVER -> "driver"
                        UserType.AGENT -> "agent"
                        UserType.VENDOR -> "vendor"
                        UserType.UNKNOWN -> ""
                    },
                    userId
                )
            )
        )

    /**
     * A Failure.Error with reason MAX_TRANSFER_VOLUME_EXCEEDED or MAX_TOTAL_SUM_EXCEEDED becomes
     * its dedicated failure, and any other failure passes through unchanged; ignoreElement then
     * drops the success value.
     */
    fun validateWithdrawal(forAgentId: String, amount: Double): Completable =
        modifySingleSuccess(
            withdrawApi.validateWithdraw(ValidateWithdrawRequest(amount, forAgentId)),
            // Maps withdraw limit errors to their dedicated failures
            failureMapper = { exception: Failure ->
                var failure: Failure = exception
                if (failure is Failure.Error)
                    when (failure.reason) {
                        "MAX_TRANSFER_VOLUME_EXCEEDED" -> failure = Failure.MaximumWithdrawVolumeExceeded
                        "MAX_TOTAL_SUM_EXCEEDED" -> failure = Failure.MaximumWithdrawAmountExceeded
                    }
                failure
            }
        ).ignoreElement()
}
