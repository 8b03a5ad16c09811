/*
 * Gson model of loan details; merchantName, phoneNumber, fee and referenceNumber have no defaults,
 * so Kotlin callers must pass them, while name and agentCommission default to null.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class LoanDetails(
    @SerializedName("merchant_name")
    val merchantName: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("fee")
    val fee: Int?,
    @SerializedName("reference_number")
    val referenceNumber: String?,
    @SerializedName("agent_commission")
    val agentCommission: Int? = null,
)
