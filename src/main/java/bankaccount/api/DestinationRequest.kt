/*
 * Withdrawal destination whose type defaults to bank_account and which nests the account details.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("type")
    val type: String? = "bank_account",
    @SerializedName("bank_account")
    val bankAccountRequest: BankAccountRequest?
)
