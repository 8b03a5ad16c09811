package app.mobilemoney

import app.account2.SolraBex as AgentProfile
import app.wallet7.Amount
import app.wallet7.Recipient

/**
 * Wallet to mobile money transfers: limits, the daily limit check, suggested amounts, fees and the
 * withdrawal itself.
 */
interface TransactionRepository {
    suspend fun checkSolraBex(network: String?, phone: String?, accountName: String?, amount: Double)

    suspend fun getAccountInfo(phoneNumber: String?): AgentProfile

    suspend fun getBankAccounts(): List<Amount>

    suspend fun getTransferFee(amount: Double): Double

    suspend fun makeTransaction(amount: Double, recipient: Recipient?, currency: String, walletId: String)
}
