package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.MerchantInfo

/**
 * The merchant a food order comes from, as the order and food-details payloads carry it.
 */
data class MerchantInfoResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) : ResponseObject<MerchantInfo> {

    override fun toDomain(): MerchantInfo = MerchantInfo(id, name)
}
