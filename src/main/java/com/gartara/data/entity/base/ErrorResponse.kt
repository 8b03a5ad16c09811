package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an error body: a code, optional message and reason, and an optional map of string
 * lists.
 */
class ErrorResponse(@SerializedName("code") val code: Int,
                    @SerializedName("message") val message: String?,
                    @SerializedName("errors") val errors: Map<String, List<String>>?,
                    @SerializedName("reason") val reason: String?)
