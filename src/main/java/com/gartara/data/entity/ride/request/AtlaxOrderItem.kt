/*
 * Describes one order item within a trip request, and Gson maps each property to the snake_case
 * JSON key named in its SerializedName annotation.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Only deliveryStatus and orderId must be given; the remaining fields default to null, which Gson
 * leaves out of the JSON under its default settings.
 */
data class AtlaxOrderItem(
    @SerializedName("description") val description: String? = null,
    @SerializedName("recipient_name") val recipientName: String? = null,
    @SerializedName("recipient_phone_number") val recipientPhoneNumber: String? = null,
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("sender_phone_number") val senderPhoneNumber: String? = null,
    @SerializedName("pickup_info") val pickupInfo: String? = null,
    @SerializedName("delivery_info") val deliveryInfo: String? = null,
    @SerializedName("delivery_status") val deliveryStatus: String,
    @SerializedName("order_id") val orderId: String
)
