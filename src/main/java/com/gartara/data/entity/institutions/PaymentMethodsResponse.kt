/*
 * Top-level payment methods reply that unwraps the JSON data object, converts it through
 * PaymentMethodsResponseData and wraps the result in the domain PaymentMethods.
 */
package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.institutions.PaymentMethods

data class PaymentMethodsResponse(
    @SerializedName("data")
    val paymentMethodsResponseData: PaymentMethodsResponseData
) : ResponseObject<PaymentMethods> {

    override fun toDomain(): PaymentMethods {
        return PaymentMethods(
            paymentMethodsData = paymentMethodsResponseData.toDomain()
        )
    }
}
