/*
 * Nests one withdrawal under the key withdrawal as the outer request body.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class WithdrawRequestWrapper(
    @SerializedName("withdrawal")
    val withdraw: WithdrawRequest?,
)
