/*
 * Gson body for a withdrawal that moves an amount in a currency from a source to a destination,
 * with metadata.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(@SerializedName("amount") val amount: Int,
                           @SerializedName("currency") val currency: String?,
                           @SerializedName("destination") val destination: DestinationRequest?,
                           @SerializedName("source") val source: SourceRequest?,
                           @SerializedName("metadata") val metadataRequest: MetadataRequest?,
                           @SerializedName("notes") val notes: String? = "",
                           @SerializedName("channel") val channel: String? = "app",
                           @SerializedName("type") val type: String? = "withdrawal",
                           @SerializedName("subtype") val subtype: String? = "bill")
