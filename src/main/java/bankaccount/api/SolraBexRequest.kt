/*
 * Body with an optional bank account number, null by default, and the reason to_bank.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class SolraBexRequest(
    @SerializedName("bank_account_number")
    val bankAccountNumber: String? = null,
    @SerializedName("reason")
    val reason: String? = "to_bank"
)
