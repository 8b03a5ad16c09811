/*
 * Supplies airtime balance-related data: getBalances returns the airtime feature fees from the
 * legacy interactor, and getAccount fetches the min and max amount limits through apiCall and
 * wraps them in an AgentProfile. nuke has nothing to clear.
 */
package airtime2

import app.account2.SolraBex as AgentProfile
import app.account2.FeatureAction
import app.network.apiCall
import app.wallet10.WalletDependencies
import app.wallet5.BalanceApi
import com.gartara.airtime.data.remote.AirtimeService
import payments.airtime.GetSolraBexRequest as SolraBexRequest

class ConfigRepositoryImpl(
    private val airtimeService: AirtimeService,
    private val legacyBridgeManager: WalletDependencies,

    ) : BalanceApi {

    override suspend fun getBalances(): List<Double> {
        val interactor = legacyBridgeManager.interactor
        return interactor.getFeatureFees(FeatureAction.AIRTIME)
    }

    override suspend fun getAccount(): AgentProfile {
        val serverSolraBexResponse = apiCall(call = {
            airtimeService.getSolraBex(SolraBexRequest())
        })
        // amount!! throws a NullPointerException when the response carries no amount; the second
        // access relies on the smart cast from that check.
        return AgentProfile(
            min = serverSolraBexResponse.amount!!.min,
            max = serverSolraBexResponse.amount.max
        )
    }

    override suspend fun nuke() {
        // No local data source to clear for transaction limits
    }
}
