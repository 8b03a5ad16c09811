/*
 * Minimum and maximum amounts from the API, and toRange turns nulls into 0.0, so null and 500.0
 * become AgentProfile(0.0, 500.0).
 */
package bankaccount.api

import app.account2.SolraBex as AgentProfile
import com.google.gson.annotations.SerializedName

data class SolraBexAmountResponse(
    @SerializedName("minimum")
    var min: Double?,
    @SerializedName("maximum")
    var max: Double?
) {
    fun toRange(): AgentProfile {
        return AgentProfile(this.min ?: 0.0, this.max ?: 0.0)
    }
}
