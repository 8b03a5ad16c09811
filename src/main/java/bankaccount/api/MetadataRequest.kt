/*
 * Withdrawal metadata whose display name defaults to Bank Withdrawal.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class MetadataRequest(
    @SerializedName("display_name")
    val displayName: String? = "Bank Withdrawal",
)
