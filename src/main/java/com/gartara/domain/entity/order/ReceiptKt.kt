/*
 * Parses a nullable string into a payment state by upper-casing it with Locale.ROOT and matching
 * enum names; null or unknown text yields COMPLETED.
 */
@file:JvmName("ReceiptKt")

package com.gartara.domain.entity.order

import java.util.Locale

fun String?.getPaymentProcessState(): Receipt.PaymentProcessState {
    return Receipt.PaymentProcessState.values().find {
        it.name == (this ?: "").uppercase(Locale.ROOT)
    } ?: Receipt.PaymentProcessState.COMPLETED
}
