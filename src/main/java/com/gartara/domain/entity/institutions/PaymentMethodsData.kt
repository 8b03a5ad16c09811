/*
 * Combines nullable Charges and Transfers groups of institutions into one value.
 */
package com.gartara.domain.entity.institutions

data class PaymentMethodsData(
    val charges: Charges?,
    val transfers: Transfers?
)
