/*
 * One row of trip history, holding the ride id, optional amount, payment methods, request time,
 * currency, service type and tier.
 */
package com.gartara.domain.entity.order

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.TierType
import java.util.Date

data class TripHistoryListItem(
    val uuid: String,
    val amount: Double?,
    val paymentMethod: List<Receipt.PaymentMethod>,
    val requestedAt: Date,
    val currency: String,
    val serviceType: KnownServiceTypes,
    val tierType: TierType
)
