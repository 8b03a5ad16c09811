/*
 * Converts a payment status response into the domain LastMpesa. Ride UUID and total come from the
 * nested bill. Status, currency and institution come from the top level, and a null currency
 * becomes an empty string.
 */
package com.gartara.data.entity.order

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.LastMpesa
import com.gartara.domain.entity.order.getPaymentProcessState
import com.google.gson.annotations.SerializedName

class LastMpesaResponseWraper(

        @SerializedName("bill")
        val lastMpesaRespons: LastMpesaRespons,

        @SerializedName("mpesa_status")
        val mpesaStatus: String?,

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("telco_institution")
        val telcoInstitution: String?
): ResponseObject<LastMpesa> {
    /**
     * The institution comes first from telco_institution, then from bill.institution inside
     * billing_payload, then falls back to an empty string. A non-null payload that lacks that path
     * throws from getInstitution instead of reaching the empty-string fallback.
     */
    override fun toDomain(): LastMpesa = with(lastMpesaRespons) {
        LastMpesa(
                rideUUID = rideUUID,
                mpesaStatus = mpesaStatus.getPaymentProcessState(),
                total = total,
                currency = currency ?: "",
                telcoInstitution = telcoInstitution
                        ?: billingPayload?.getInstitution()
                        ?: ""
        )
    }
}
