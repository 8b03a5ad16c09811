/*
 * Maps the Gson-parsed amount and volume limits into a domain PaySolraBex, copying nullable values
 * straight through so absent limits stay null.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.PaySolraBex
import com.gartara.domain.entity.pay.PaySolraBexAmounts
import com.gartara.domain.entity.pay.PaySolraBexVolume

data class SolraBexResponse(
        @SerializedName("amount") val amounts: SolraBexAmountResponse,
        @SerializedName("volume") val volume: SolraBexVolumeResponse
) : ResponseObject<PaySolraBex> {

    override fun toDomain(): PaySolraBex {
        // Amount keeps minimum then maximum in that order; volume contributes only its maximum.
        return PaySolraBex(
                PaySolraBexAmounts(amounts.minimum, amounts.maximum),
                PaySolraBexVolume(volume.maximum)
        )
    }
}
