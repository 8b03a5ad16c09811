/*
 * Gson body carrying the target wallet's id under the account_id key.
 */
package customer

import com.google.gson.annotations.SerializedName

data class DestinationWalletRequest(
    @SerializedName("account_id")
    val accountId: String,
)
