/*
 * Gson envelope nesting a WithdrawRequest under the "withdrawal" key.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class WithdrawRequestWrapper(
    @SerializedName("withdrawal")
    val withdraw: WithdrawRequest?
)
