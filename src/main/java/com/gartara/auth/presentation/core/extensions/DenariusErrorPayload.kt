/*
 * Gson model for the error object of a response; reason and status are null when absent from the
 * JSON.
 */
package com.gartara.auth.presentation.core.extensions

import com.google.gson.annotations.SerializedName

data class DenariusErrorPayload(
    @SerializedName("reason") val reason: String?,
    @SerializedName("status") val status: String?
)
