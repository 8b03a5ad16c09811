/*
 * Maps the delivery check reply to a domain DeliveryLocationVerification, copying both
 * availability flags.
 */
package com.gartara.data.entity.food.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.DeliveryLocationVerification

import com.google.gson.annotations.SerializedName

/**
 * Used as the city id when the reply's city_id is null or missing, so the domain value is never
 * null.
 */
private const val NO_CITY_ID = -1

class DeliveryLocationVerificationResponse(
    @SerializedName("delivery_available")
    val deliveryAvailable: Boolean,
    @SerializedName("merchant_available")
    val merchantAvailable: Boolean,
    @SerializedName("city_id")
    val cityId: Int?
) : ResponseObject<DeliveryLocationVerification> {
    override fun toDomain(): DeliveryLocationVerification {
        return DeliveryLocationVerification(deliveryAvailable, merchantAvailable, cityId ?: NO_CITY_ID)
    }
}
