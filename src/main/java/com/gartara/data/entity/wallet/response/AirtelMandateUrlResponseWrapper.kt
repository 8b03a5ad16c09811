package com.gartara.data.entity.wallet.response

import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName

data class AirtelMandateUrlResponseWrapper(
    @SerializedName("data")
    val data: AirtelMandateUrlResponse
) : ResponseObject<String> {
    /**
     * Hands back the check URL unchanged.
     */
    override fun toDomain(): String = data.checkUrl
}
