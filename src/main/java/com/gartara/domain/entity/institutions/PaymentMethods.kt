/*
 * Wraps a single non-null PaymentMethodsData; the trailing comma is legal Kotlin.
 */
package com.gartara.domain.entity.institutions

data class PaymentMethods(
    val paymentMethodsData: PaymentMethodsData,
)
