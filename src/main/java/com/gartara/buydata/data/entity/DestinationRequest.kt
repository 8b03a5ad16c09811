/*
 * Payment destination body carrying a BillRequest; type defaults to "bill" when built in Kotlin
 * without one.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("type") val type: String? = "bill",
    @SerializedName("currency") val currency: String?,
    @SerializedName("bill") val billRequest: BillRequest?
)
