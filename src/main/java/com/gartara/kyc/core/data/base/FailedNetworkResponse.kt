/*
 * Error body read from the JSON keys message, errors and status_code; every field is nullable.
 */
package com.gartara.kyc.core.data.base

import com.google.gson.annotations.SerializedName

data class FailedNetworkResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("status_code") val statusCode: Int?
)
