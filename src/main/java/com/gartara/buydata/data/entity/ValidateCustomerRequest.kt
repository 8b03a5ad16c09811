/*
 * Gson wrapper that nests the validation payload under a "customer" key.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class ValidateCustomerRequest(@SerializedName("customer") val customer: ValidateCustomerRequestPayload?)
