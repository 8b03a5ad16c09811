/*
 * Bundles a recipient name, network and display name as one immutable value.
 */
package com.gartara.domain.entity.institutions

data class CustomerPaymentValidation(
    val recipientName: String,
    val network: String,
    val displayName: String
)
