/*
 * Gson-parsed error body holding an untyped errors list plus optional message and reason text.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class FailureResponse(
        @SerializedName("errors") val errors: List<Any>?,
        @SerializedName("message") val message: String?,
        @SerializedName("reason") val reason: String?)
