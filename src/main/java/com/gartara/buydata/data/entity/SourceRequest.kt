/*
 * Gson body for a payment source, typed "wallet" unless the caller passes another type.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class SourceRequest(@SerializedName("type") val type: String? = "wallet",
                         @SerializedName("wallet") val wallet: WalletRequest?)
