/*
 * Holds an agent fee rule deserialized by Gson and turns a transaction amount into an
 * AgentCommission. The rule is either a percentage of the amount or a fixed value, and valueType
 * selects which one applies.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class AgentFeeResponseWrapper(
    @SerializedName("data")
    val data: AgentFeeResponse
) {
    /**
     * Only valueType, percentageValue and fixedValue are read here. The percentage result is
     * truncated toward zero. For example, an amount of 2500 at 1.5 gives 2500 × 0.015 = 37.5,
     * which becomes 37. A null percentage gives 0.
     */
    fun calculateFee(amount: Int): AgentCommission {
        return AgentCommission(
            if (data.valueType == "%") {
                (amount * (data.percentageValue?.div(100) ?: 0.0)).toInt()
            } else {
                // This branch is taken for any valueType other than "%", including null. A missing
                // fixedValue yields a commission of 0.
                data.fixedValue ?: 0
            }
        )
    }

    data class AgentFeeResponse(
        @SerializedName("description")
        val description: String?,
        @SerializedName("fixed_value")
        val fixedValue: Int?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("max_amount")
        val maxAmount: Int?,
        @SerializedName("min_amount")
        val minAmount: Int?,
        @SerializedName("percentage_value")
        val percentageValue: Double?,
        @SerializedName("transaction_type")
        val transactionType: String?,
        @SerializedName("value_type")
        val valueType: String?
    )
}
