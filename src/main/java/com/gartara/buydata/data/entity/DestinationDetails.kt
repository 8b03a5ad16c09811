/*
 * Gson shape of a destination's references: customer_ref, transaction_ref and merchant, each
 * nullable.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class DestinationDetails(
    @SerializedName("customer_ref") val customerRef: String?,
    @SerializedName("transaction_ref") val transactionRef: String?,
    @SerializedName("merchant") val merchant: String?
)
