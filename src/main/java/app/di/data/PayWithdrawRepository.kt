package app.di.data

import app.params.GetPayFeesParams
import app.pay.data.WithdrawPreferences
import app.pay.data.WithdrawRepository
import app.pay.data.WithdrawStatusPublisher
import app.repository.PayRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartara.auth_api.domain.UserType
import com.gartara.data.entity.pay.response.WithdrawStatusResponse
import com.gartara.domain.entity.pay.PayTransactionFees
import com.gartara.domain.entity.pay.PaySolraBex
import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class PayWithdrawRepository(private val payRemoteDataSource: WithdrawRepository,
                            private val payLocalDataSource: WithdrawPreferences,
                            private val withdrawUpdatesNotificator: WithdrawStatusPublisher,
                            private val gson: Gson) : PayRepository {

    override fun clearPayCache(): Completable {
        // The publisher is reset only after the preferences clear successfully, so an error from
        // the clear skips the reset.
        return payLocalDataSource.clearPreferences().doOnComplete { withdrawUpdatesNotificator.resetSubject() }
    }

    override fun isAgentEnabled(): Single<Boolean> {
        return payLocalDataSource.observePayMerchantStatus()
    }

    override fun sendAgentFunds(forAgentId: String, amount: Double): Completable {
        return payRemoteDataSource.validateWithdrawal(forAgentId, amount)
    }

    override fun clearWithdrawStatus(): Completable {
        return Completable.fromAction {
            // With no stored status the action does nothing. Otherwise the stored JSON is parsed,
            // published and only then deleted, so observers receive the last saved status before
            // it is removed.
            payLocalDataSource.getWithdrawStatus()?.let { status ->
                withdrawUpdatesNotificator.publishStatus(gson.fromJson(status, WithdrawStatusResponse::class.java).toDomain())
                payLocalDataSource.clearWithdrawStatus()
            }
        }
    }

    override fun setWithdrawStatusName(withdrawStatus: String): Completable {
        return Completable.fromAction {
            // Saves without publishing, and a null parse result skips the save.
            gson.fromJson(withdrawStatus, WithdrawStatusResponse::class.java)?.toDomain()?.let { status ->
                payLocalDataSource.saveWithdrawStatus(status)
            }
        }
    }

    override fun observeWithdrawStatus(): Observable<WithdrawStatus> = withdrawUpdatesNotificator.observeStatus()

    override fun setWithdrawStatus(withdrawStatus: WithdrawStatus): Completable {
        return Completable.fromAction {
            withdrawUpdatesNotificator.publishStatus(withdrawStatus)
        }
    }

    override fun setPayStatus(status: String): Completable {
        // The JSON object is built when the method is called, but parsing and saving wait until
        // the Completable is subscribed. For example, the status "done" becomes {"status":"done"}
        // and is read through the same response type as full status payloads.
        val payStatusJson = JsonObject().apply {
            addProperty("status", status)
        }

        return Completable.fromAction {
            gson.fromJson(payStatusJson, WithdrawStatusResponse::class.java)?.toDomain()?.let { withdrawStatus ->
                payLocalDataSource.saveWithdrawStatus(withdrawStatus)
            }
        }
    }

    override fun getTransactionFees(params: GetPayFeesParams): Single<PayTransactionFees> {
        return payRemoteDataSource.getTransactionFees(params)
    }

    override fun getSolraBex(targetUserType: UserType, userId: Int?): Single<PaySolraBex> {
        return payRemoteDataSource.getUserSolraBex(targetUserType, userId)
    }


    override fun isWithdrawEnabled(): Single<Boolean> = payLocalDataSource.observePayMerchantOpened()
}
