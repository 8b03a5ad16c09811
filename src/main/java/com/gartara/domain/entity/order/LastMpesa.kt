/*
 * Records the payment state, total, currency and telco institution of one ride's last payment.
 */
package com.gartara.domain.entity.order

data class LastMpesa(
    val rideUUID: String,
    val mpesaStatus: Receipt.PaymentProcessState,
    val total: Double,
    val currency: String,
    val telcoInstitution: String
)
