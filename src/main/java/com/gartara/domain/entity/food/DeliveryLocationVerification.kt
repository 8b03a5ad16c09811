/*
 * Plain holder for delivery and merchant availability flags and a city id.
 */
package com.gartara.domain.entity.food

class DeliveryLocationVerification(
    val deliveryAvailable: Boolean,
    val merchantAvailable: Boolean,
    val cityId: Int
)
