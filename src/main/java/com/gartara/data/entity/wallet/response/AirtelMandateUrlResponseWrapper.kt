package com.gartara.data.entity.wallet.response

import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName as c_2

data class AirtelMandateUrlResponseWrapper(
    @c_2("data")
    val data: AirtelMandateUrlResponse
) : ResponseObject<String> {
    /**
     * Hands back the check URL unchanged.
     */
    override fun toDomain(): String = data.checkUrl
}
