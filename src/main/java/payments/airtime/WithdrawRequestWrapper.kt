/*
 * Nests a WithdrawRequest under the JSON key "withdrawal".
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class WithdrawRequestWrapper(
    @SerializedName("withdrawal") private val withdraw: WithdrawRequest?
)
