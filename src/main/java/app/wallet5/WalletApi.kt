/*
 * Declares suspending wallet operations: checking whether the wallet is linked, refresh,
 * registration by country code and phone, listing payment methods, sending or transferring money,
 * and reading a pair of credentials.
 */
package app.wallet5

import payments.airtime.ProviderCodeResponse

interface WalletApi {
    suspend fun isLinked(): Boolean
    suspend fun refresh()
    suspend fun register(
        countryCode: String,
        phone: String
    )

    suspend fun getPaymentMethods(): List<ProviderCodeResponse>

    suspend fun sendMoney(phone: String, amount: Double)

    suspend fun transfer(
        phone: String,
        amount: Double,
        currency: String,
        institution: String,
        sourceWalletId: String,
    )

    suspend fun getCredentials(): Pair<String, String>

    suspend fun nuke()

}
