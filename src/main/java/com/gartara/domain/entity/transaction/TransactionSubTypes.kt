/*
 * Names three transfer kinds and maps each to its remote string, e.g. P2M gives
 * customer_to_company.
 */
package com.gartara.domain.entity.transaction

enum class TransactionSubTypes {
    P2P,
    P2A,
    P2M;

    val remoteValue: String
        get() {
            return when (this) {
                P2P -> "customer_to_customer"
                P2A -> "customer_to_agent"
                P2M -> "customer_to_company"
            }
        }
}
