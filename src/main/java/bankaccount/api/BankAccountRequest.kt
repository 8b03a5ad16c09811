/*
 * Gson body naming a bank, the account holder and the account number; any field may be null.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class BankAccountRequest(
    @SerializedName("bank_id")
    val bankId: String?,
    @SerializedName("account_holder_name")
    val accountHolderName: String?,
    @SerializedName("account_number")
    val accountNumber: String?
)
