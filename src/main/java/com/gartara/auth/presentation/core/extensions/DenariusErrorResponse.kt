/*
 * Gson model pairing a code, mapped by its field name, with an optional nested error payload.
 */
package com.gartara.auth.presentation.core.extensions

import com.google.gson.annotations.SerializedName

class DenariusErrorResponse(
    val code: Int,
    @SerializedName("error") val error: DenariusErrorPayload?
)
