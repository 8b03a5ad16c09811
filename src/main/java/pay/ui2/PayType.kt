/*
 * Pay flows, each with a type string, a payment type string and an optional PartnerType; PAY has
 * empty strings and no partner type.
 */
package pay.ui2

import partner.PartnerType

enum class PayType(private val type: String, private val paymentType: String, private val partnerType: PartnerType?) {
    AGENT_WITHDRAWAL("individual.agent", "agent", PartnerType.AGENT),
    PAY("", "", null),
    PAY_MERCHANT("company.vendor", "vendor", PartnerType.MERCHANT);

    fun getPartnerType() = partnerType

    fun getPaymentType() = paymentType
}
