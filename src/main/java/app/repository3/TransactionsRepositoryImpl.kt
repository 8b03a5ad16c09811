/*
 * Fetches bank transaction limits from BanksApi for a bank id and returns the converted result as
 * the aliased AgentProfile type.
 */
package app.repository3

import app.account2.SolraBex as AgentProfile
import app.wallet.bank.BankDetailsRepository
import com.gartara.syberel.data.datasource.remote.BanksApi
import bankaccount.api.SolraBexRequest

class TransactionsRepositoryImpl(
    private val banksApi: BanksApi,
) : BankDetailsRepository {

    override suspend fun getBankDetails(bankId: String?): AgentProfile {
        val request = SolraBexRequest(bankId)
        // This call is not wrapped in apiCall, and a null bankId goes into the request as it is.
        return banksApi.transactionsLimits(request).toRange()
    }

}
