/*
 * Parses a payment validation reply whose fields sit under a data key, and flattens that nested
 * object into the domain CustomerPaymentValidation.
 */
package com.gartara.data.entity.institutions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.institutions.CustomerPaymentValidation

data class CustomerPaymentValidationResponseWrapper(
    val data: CustomerPaymentValidationResponse
) : ResponseObject<CustomerPaymentValidation> {

    /**
     * Each property reads its snake_case JSON key through SerializedName.
     */
    data class CustomerPaymentValidationResponse(
        @SerializedName("recipient_name")
        val recipientName: String,
        @SerializedName("network")
        val network: String,
        @SerializedName("display_name")
        val displayName: String
    )

    /**
     * Copies recipientName, network and displayName one-to-one from data, without renaming or
     * transforming any of them.
     */
    override fun toDomain(): CustomerPaymentValidation {
        return CustomerPaymentValidation(
            recipientName = data.recipientName,
            network = data.network,
            displayName = data.displayName
        )
    }
}
