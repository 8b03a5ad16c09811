/*
 * Full transfer payload, sent nested under TransferRequestWrapper. The amount is an Int, while the
 * share requests use Double. Notes default to an empty string, and currency and channel fall back
 * to the constants below.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

data class TransferRequest(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("destination")
    val destination: TransferDestinationRequest,
    @SerializedName("metadata")
    val metadata: TransferMetadataRequest,
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("source")
    val source: TransferSourceRequest,
    @SerializedName("subtype")
    val subtype: String,
    @SerializedName("currency")
    val currency: String = DEFAULT_CURRENCY,
    @SerializedName("channel")
    val channel: String = DEFAULT_CHANNEL
)

/**
 * Public and top-level, unlike DEFAULT_CHANNEL, which is private to this file.
 */
const val DEFAULT_CURRENCY = "UGX"
private const val DEFAULT_CHANNEL = "app"
