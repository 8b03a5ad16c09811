/*
 * Gson shape of a balance: a numeric amount plus its currency string.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class BalancePayload(@SerializedName("amount")
                     val amount: Double,
                     @SerializedName("currency")
                     val currency: String)
