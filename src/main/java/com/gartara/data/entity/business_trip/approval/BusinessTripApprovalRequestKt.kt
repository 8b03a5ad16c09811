/*
 * Converts a domain delivery item into its wire form with named arguments, the reverse of
 * BusinessOrderItem.asModel. The JvmName sets the Java facade class name.
 */
@file:JvmName("BusinessTripApprovalRequestKt")

package com.gartara.data.entity.business_trip.approval

import com.gartara.domain.entity.business_trip.BusinessRequest

fun BusinessRequest.BusinessDeliveryItem.asRequest() = BusinessApprovalTripData.BusinessOrderItem(
    packageDetails = this.packageDetails,
    instruction = this.instruction,
    recipientName = this.recipientName,
    recipientPhoneNumber = this.recipientPhoneNumber,
    senderName = this.senderName,
    senderPhoneNumber = this.senderPhoneNumber,
    location = this.location
)
