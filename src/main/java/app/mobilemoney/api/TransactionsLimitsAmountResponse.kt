/*
 * Holds optional minimum and maximum amounts and converts them to an AgentProfile; a missing bound
 * becomes 0.0.
 */
package app.mobilemoney.api

import app.account2.SolraBex as AgentProfile
import com.google.gson.annotations.SerializedName

data class TransactionsLimitsAmountResponse(
    @SerializedName("minimum") private var min: Double? = null,
    @SerializedName("maximum") private var max: Double? = null
) {
    /**
     * Absent bounds become 0.0, so an empty response gives AgentProfile(0.0, 0.0), and a missing
     * maximum alone gives (min, 0.0).
     */
    fun toAmountRange(): AgentProfile = AgentProfile(min ?: 0.0, max ?: 0.0)
}
