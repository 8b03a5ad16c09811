/*
 * Suspending calls that fetch wallet providers by numeric country code and top-up commission by
 * currency.
 */
package pay.api

import app.account2.UserWallet
import topup.api.model.TopUpCommissionResponse

interface FeesApi {
    suspend fun getProviders(countryCode: Int): List<UserWallet>
    suspend fun getFees(currency: String): TopUpCommissionResponse
}
