/*
 * Suspending contract that loads the details for an optional bank id as an AgentProfile.
 */
package app.wallet.bank

import app.account2.SolraBex as AgentProfile

interface BankDetailsRepository {
	suspend fun getBankDetails(bankId: String?): AgentProfile
}
