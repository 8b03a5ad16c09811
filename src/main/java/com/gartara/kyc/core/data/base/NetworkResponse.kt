/*
 * Response envelope with its payload of type T under "data", plus nullable message, errors and
 * status_code fields.
 */
package com.gartara.kyc.core.data.base

import com.google.gson.annotations.SerializedName

data class NetworkResponse<out T>(
    @SerializedName("data") val data: T,
    @SerializedName("message") val message: String?,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("status_code") val statusCode: Int?
)
