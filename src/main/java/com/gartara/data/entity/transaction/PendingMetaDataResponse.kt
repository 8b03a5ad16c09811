/*
 * Holds Gson-mapped source user, display name and legacy transaction id; the last two default to
 * null when constructed in Kotlin without them.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class PendingMetaDataResponse(
        @SerializedName("source_user") val sourceUserNumber: String?,
        @SerializedName("display_name") val friendlyName: String? = null,
        @SerializedName("legacy_transaction_id") val legacyTransactionId: String? = null
)
