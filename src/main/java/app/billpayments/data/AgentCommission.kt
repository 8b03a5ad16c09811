/*
 * Inline wrapper for the integer commission that calculateFee returns.
 */
package app.billpayments.data

import kotlin.jvm.JvmInline

@JvmInline
value class AgentCommission(val commission: Int)
