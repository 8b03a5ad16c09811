/*
 * Converts a trip data order item into the domain delivery item. JvmName fixes the Java-visible
 * class name for this top-level function.
 */
@file:JvmName("BusinessRequestResponseKt")

package com.gartara.data.entity.business_trip.requests

import com.gartara.data.entity.business_trip.approval.BusinessApprovalTripData
import com.gartara.domain.entity.business_trip.BusinessRequest

/**
 * Arguments are passed by position, so their order must match the BusinessDeliveryItem
 * constructor's parameters.
 */
fun BusinessApprovalTripData.BusinessOrderItem.asModel() =
    BusinessRequest.BusinessDeliveryItem(
        this.packageDetails,
        this.instruction,
        this.recipientName,
        this.recipientPhoneNumber,
        this.senderName,
        this.senderPhoneNumber,
        this.location
    )
