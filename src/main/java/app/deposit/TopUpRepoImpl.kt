/*
 * Sends mobile-money top-up requests and reads provider, transaction-status and pending-state
 * data, implementing the withdrawal API interface against remote data sources. Each method hands
 * its remote call to apiCall with Dispatchers.IO. createWithdrawal is the only method that also
 * passes ErrorMapper. The other three rely on whatever apiCall does without one.
 */
package app.deposit

import legacy.DepositStatusEvent
import app.factory.TopUpConfigProvider
import app.network.apiCall
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService
import error.MessageException
import network.ErrorBody
import kotlinx.coroutines.Dispatchers
import pay.api.WithdrawalApi2 as WithdrawalApi
import retrofit2.HttpException
import topup.api.model.MsisdnInstitutionRequest
import topup.api.model.SendTopUpRequest
import topup.api.model.TopUpDestination
import topup.api.model.TopUpMetaData
import topup.api.model.TopUpRequestResponse
import topup.api.model.TopUpSource
import topup.api.model.TopupDepositRequest
import topup.api.model.Wallet
import topup2.MnoProvider
import topup2.PendingTopUp2

class TopUpRepoImpl(
    private val localDatasource: TopUpConfigProvider,
    private val remoteService: RemoteService,
    private val denariusDatasource: DenariusDatasource,
) : WithdrawalApi {
    override suspend fun createWithdrawal(
        currency: String,
        amount: Int,
        institution: String,
        msisdn: String,
        oid: String,
        subtype: String
    ): TopUpRequestResponse {
        // The nested request places msisdn and institution as the mobile-money source and the
        // wallet oid as the destination. The metadata is a default TopUpMetaData, and notes is
        // always null.
        return apiCall(Dispatchers.IO, {
            val metaData = TopUpMetaData()
            val msisdnInstitutionRequest = MsisdnInstitutionRequest(msisdn, institution)
            val topUpSource = TopUpSource(mobileMoney = msisdnInstitutionRequest)
            val wallet = Wallet(

                oid = oid,
            )
            val topUpDestination = TopUpDestination(wallet = wallet)
            val request = SendTopUpRequest(
                subtype = subtype,
                currency = currency,
                amount = amount,
                notes = null,
                sendTopUpRequestMetaData = metaData,
                sendTopUpRequestSource = topUpSource,
                sndTopUpRequestDestination = topUpDestination,
            )

            val body = TopupDepositRequest(request)
            // The !! throws NullPointerException inside the apiCall block when the response
            // carries no topUpRequestResponse.
            remoteService.sendTopUpRequest(body).topUpRequestResponse!!
        }, ErrorMapper)
    }

    override suspend fun getAgents(): List<MnoProvider> {
        return apiCall(Dispatchers.IO, {
            // Each provider entry becomes an MnoProvider through toProviderPrefix, keeping the
            // server's order. An empty response gives an empty list.
            remoteService.getMNOProviders().map { it.toProviderPrefix() }
        })
    }

    override suspend fun getWithdrawal(id: String): DepositStatusEvent {
        return apiCall(Dispatchers.IO, {
            // The id is looked up through the denarius data source, not remoteService. The
            // resulting status is converted to a DepositStatusEvent.
            denariusDatasource.getTransactionStatus(id).toTransactionInfo()
        })
    }

    override suspend fun getWithdrawalConfig(): PendingTopUp2 {
        return apiCall(Dispatchers.IO, {
            // The returned config keeps only the isPending flag of the availability derived from
            // the transactions-by-status response.
            PendingTopUp2(denariusDatasource.getTransactionsByStatus().toAvailability().isPending)
        })
    }

    // Turns a failed HTTP call into a MessageException carrying the server's message.
    private object ErrorMapper : (HttpException, Int, ErrorBody?) -> Unit {
        override fun invoke(httpException: HttpException, statusCode: Int, errorBody: ErrorBody?) {
            throw MessageException(errorBody?.message ?: "Unknown Error")
        }
    }
}
