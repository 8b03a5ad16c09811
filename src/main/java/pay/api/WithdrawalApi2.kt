/*
 * Suspending withdrawal calls that load the pending top-up config, fetch a status event by id,
 * create a withdrawal from currency, whole-number amount, institution, phone, wallet and subtype,
 * and list the agents.
 */
package pay.api

import legacy.DepositStatusEvent
import topup.api.model.TopUpRequestResponse
import topup2.MnoProvider
import topup2.PendingTopUp2

interface WithdrawalApi2 {
    suspend fun getWithdrawalConfig(): PendingTopUp2

    suspend fun getWithdrawal(id: String): DepositStatusEvent

    suspend fun createWithdrawal(currency: String, amount: Int, institution: String, phone: String, walletId: String, subtype: String): TopUpRequestResponse

    suspend fun getAgents(): List<MnoProvider>
}
