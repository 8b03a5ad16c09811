/*
 * Gson-serialized request body pairing an msisdn with an institution for customer payment
 * validation.
 */
package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName

data class CustomerPaymentValidationRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("institution")
    val institution: String
)
