package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.institutions.PaymentMethodsData

data class PaymentMethodsResponseData(
    @SerializedName("charges")
    val charges: Charges?,
    @SerializedName("transfers")
    val transfers: Transfers?
) : ResponseObject<PaymentMethodsData> {

    /**
     * A section missing from the JSON is passed on as null instead of being converted.
     */
    override fun toDomain(): PaymentMethodsData {
        return PaymentMethodsData(
            charges = charges?.toDomain(),
            transfers = transfers?.toDomain()
        )
    }
}
