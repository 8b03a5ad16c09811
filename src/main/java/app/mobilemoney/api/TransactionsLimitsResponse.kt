/*
 * Wraps the "amount" limits object and delegates conversion to it, so a response without that
 * object cannot be converted.
 */
package app.mobilemoney.api

import app.account2.SolraBex as AgentProfile
import com.google.gson.annotations.SerializedName

data class TransactionsLimitsResponse(
    @SerializedName("amount") private var amount: TransactionsLimitsAmountResponse? = null
) {
    /**
     * Requires the "amount" object to be present; when it is null, the !! throws instead of
     * returning a range.
     */
    fun toAmountRange(): AgentProfile = amount!!.toAmountRange()

}
