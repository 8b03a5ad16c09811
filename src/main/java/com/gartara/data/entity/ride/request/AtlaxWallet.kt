/*
 * Holds a required wallet id plus optional denarius and business wallet ids. Gson omits the null
 * ones by default.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxWallet(
    @SerializedName("id") val id: String,
    @SerializedName("denarius_id") val denariusId: String?,
    @SerializedName("business_wallet_id") val businessWalletId: String?
)
