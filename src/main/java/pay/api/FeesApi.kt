package pay.api

import app.account2.UserWallet as Wallet2
import topup.api.model.TopUpCommissionResponse

interface FeesApi {
    /**
     * The country code is numeric here, while the other APIs take string codes.
     */
    suspend fun getProviders(countryCode: Int): List<Wallet2>
    suspend fun getFees(currency: String): TopUpCommissionResponse
}
