/*
 * Gson envelope that reads a customer response from the JSON data key.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class CustomerResponseWrapper(
    @SerializedName("data")
    val customer: CustomerResponse?
)
