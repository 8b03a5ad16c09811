package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Field names are mapped through SerializedName to the wire keys; email and type fall back to fixed defaults
 * when a caller omits them.
 */
data class PurchaseRequest(
    @SerializedName("amount")
    val netAmount: Int,

    @SerializedName("customer_id")
    val recipientReference: String?,

    @SerializedName("customer_name")
    val customerName: String?,

    @SerializedName("institution")
    val providerName: String?,

    @SerializedName("phone_number")
    val userPhoneNumber: String?,

    @SerializedName("service_id")
    val bundleId: String?,

    @SerializedName("transaction_ref")
    val transactionRef: String?,

    @SerializedName("request_ref")
    val requestRef: String?,

    @SerializedName("charge")
    val interSwitchCharge: Int,

    @SerializedName("sb_charge")
    val gartaRaCharges: Int,

    @SerializedName("email")
    val email: String? = "test@example.com",

    @SerializedName("type")
    val type: String? = "data",
)
