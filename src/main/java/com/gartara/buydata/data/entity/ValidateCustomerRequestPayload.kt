/*
 * Gson body asking to validate a customer reference against a merchant service for an amount and
 * currency; every field is nullable.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class ValidateCustomerRequestPayload(@SerializedName("customer_ref") val customerRef: String?,
                                          @SerializedName("amount") val amount: Int?,
                                          @SerializedName("merchant_service_id") val merchantServiceId: String?,
                                          @SerializedName("currency") val currency: String?)
