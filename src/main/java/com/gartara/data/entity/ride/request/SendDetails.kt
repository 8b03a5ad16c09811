/*
 * Holds a package delivery's description and the sender and recipient names and phone numbers,
 * which Gson writes under the snake_case keys shown.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Only the pickup and delivery notes may be null, and dropoffInfo is sent as delivery_info.
 */
data class SendDetails(
    @SerializedName("description") val packageDescription: String,
    @SerializedName("sender_name") val senderName: String,
    @SerializedName("sender_phone_number") val senderPhoneNumber: String,
    @SerializedName("recipient_name") val recipientName: String,
    @SerializedName("recipient_phone_number") val recipientPhoneNumber: String,
    @SerializedName("pickup_info") val pickupInfo: String?,
    @SerializedName("delivery_info") val dropoffInfo: String?
)
