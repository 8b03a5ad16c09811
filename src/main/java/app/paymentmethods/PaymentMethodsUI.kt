/*
 * Groups optional charges and transfers data with two boolean flags, agents and creditDebitCard.
 */
package app.paymentmethods

import com.gartara.domain.entity.institutions.Charges
import com.gartara.domain.entity.institutions.Transfers

data class PaymentMethodsUI(
        val charges: Charges?,
        val transfers: Transfers?,
        val agents: Boolean,
        val creditDebitCard: Boolean
)
