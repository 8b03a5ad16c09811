/*
 * Maps an API bank into Bank and derives the logo address from the name, so a null name appears as
 * the text null.
 */
package bankaccount.api

import bankaccount.Bank
import com.google.gson.annotations.SerializedName

data class BankResponse(
    @SerializedName("id")
    var id: Long,
    @SerializedName("name")
    var name: String?
) {

    fun toMerchant() : Bank {
        return Bank(bankId = id, bankName = name, bankLogo = "https://assets.example/images/bill_merchants/$name.png")
    }
}
