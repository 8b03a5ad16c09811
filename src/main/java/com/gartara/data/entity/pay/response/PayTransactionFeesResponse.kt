package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.PayTransactionFees
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection; a missing "tax" or "commission" key leaves them at 0.0
 * rather than failing.
 */
data class PayTransactionFeesResponse(
    @field:SerializedName("tax")
    val tax: Double,
    @field:SerializedName("commission")
    val commission: Double
) : ResponseObject<PayTransactionFees> {
    override fun toDomain() = PayTransactionFees(tax, commission)
}
