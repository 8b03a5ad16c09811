/*
 * Wraps the amount limits, and toRange throws NullPointerException when amount is null, otherwise
 * delegating to it.
 */
package bankaccount.api

import app.account2.SolraBex as AgentProfile
import com.google.gson.annotations.SerializedName

data class SolraBexResponse(
    @SerializedName("amount")
    var amount: SolraBexAmountResponse?
) {
    fun toRange(): AgentProfile {
        return amount!!.toRange()
    }
}
