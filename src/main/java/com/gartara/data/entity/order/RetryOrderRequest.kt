/*
 * Gson request body carrying the payment_type and ride_id fields for a retry call.
 */
package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName

data class RetryOrderRequest(
        @SerializedName("payment_type")
        val paymentType: String,
        @SerializedName("ride_id")
        val rideId: String)
