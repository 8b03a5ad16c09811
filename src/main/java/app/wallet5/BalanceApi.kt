/*
 * Declares suspending calls for balances, an optional account, and nuke.
 */
package app.wallet5

import app.account2.SolraBex as AgentProfile

interface BalanceApi {
    suspend fun getBalances(): List<Double>
    suspend fun getAccount(): AgentProfile?
    suspend fun nuke()

}
