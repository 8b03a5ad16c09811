/*
 * Holds the package and recipient details of a send order as read from JSON; the pickup and
 * delivery notes may be absent, so they stay nullable.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class SendDetails(
    @SerializedName("description")
    val packageDescription : String,
    @SerializedName("recipient_name")
    val recipientName : String,
    @SerializedName("recipient_phone_number")
    val recipientPhoneNumber : String,
    @SerializedName("pickup_info")
    val pickupInfo : String?,
    @SerializedName("delivery_info")
    val dropoffInfo : String?
)
