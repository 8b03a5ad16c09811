/*
 * Holds the wallet identifier that JSON sends under the "denarius_id" key.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodWalletPayload(
    @SerializedName("denarius_id") val id: String?
)
