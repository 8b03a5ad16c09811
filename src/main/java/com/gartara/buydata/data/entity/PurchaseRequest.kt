package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names are mapped through c_2 to the wire keys; email and type fall back to fixed defaults
 * when a caller omits them.
 */
data class PurchaseRequest(
    @c_2("amount")
    val netAmount: Int,

    @c_2("customer_id")
    val recipientReference: String?,

    @c_2("customer_name")
    val customerName: String?,

    @c_2("institution")
    val providerName: String?,

    @c_2("phone_number")
    val userPhoneNumber: String?,

    @c_2("service_id")
    val bundleId: String?,

    @c_2("transaction_ref")
    val transactionRef: String?,

    @c_2("request_ref")
    val requestRef: String?,

    @c_2("charge")
    val interSwitchCharge: Int,

    @c_2("sb_charge")
    val gartaRaCharges: Int,

    @c_2("email")
    val email: String? = "test@example.com",

    @c_2("type")
    val type: String? = "data",
)
