/*
 * Holds the bill block: ride UUID, total, and an optional raw billing_payload JSON string that is
 * parsed later for the institution.
 */
package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName

class LastMpesaRespons(

        @SerializedName("ride_uuid")
        val rideUUID: String,

        @SerializedName("total")
        val total: Double,

        @SerializedName("billing_payload")
        val billingPayload: String?
)
