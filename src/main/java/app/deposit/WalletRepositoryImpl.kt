/*
 * Supplies user wallets and top-up fees for the fees API. Wallets come from the wallet
 * dependencies' interactor. Fees come from the denarius data source, run through apiCall on
 * Dispatchers.IO with ErrorMapper and decoded by Gson.
 */
package app.deposit

import app.account2.UserWallet
import app.network.apiCall
import app.wallet10.WalletDependencies
import com.google.gson.Gson
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import error.MessageException
import network.ErrorBody
import kotlinx.coroutines.Dispatchers
import pay.api.FeesApi
import retrofit2.HttpException
import topup.api.model.TopUpCommissionResponse

class WalletRepositoryImpl(
    private val remoteDatasource: WalletDependencies,
    private val denariusDatasource: DenariusDatasource
) :
    FeesApi {
    override suspend fun getProviders(countryCode: Int): List<UserWallet> {

        // Called directly rather than through apiCall. It therefore runs in the caller's coroutine
        // context, and its failures reach the caller unchanged by ErrorMapper.
        return remoteDatasource.interactor.getTransactionHistory(true)
    }


    override suspend fun getFees(id:String): TopUpCommissionResponse {

        return apiCall(Dispatchers.IO, {
            // The fees are nested under the response's "data" field.
            val res =
                denariusDatasource.getFees(id).get("data").toString()
                 // The "data" field is turned back into text and parsed by a new Gson instance on
                 // each call into TopUpCommissionResponse.
                 Gson().fromJson(
                    res,
                    TopUpCommissionResponse::class.java,
                )

        }, ErrorMapper)
    }

    // Turns a failed HTTP call into a MessageException carrying the server's message.
    private object ErrorMapper : (HttpException, Int, ErrorBody?) -> Unit {
        override fun invoke(httpException: HttpException, statusCode: Int, errorBody: ErrorBody?) {
            throw MessageException(errorBody?.message ?: "Unknown Error")
        }
    }
}
