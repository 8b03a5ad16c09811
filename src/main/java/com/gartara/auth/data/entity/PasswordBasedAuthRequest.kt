/*
 * Wraps the refresh token and password payload under the JSON key device.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class PasswordBasedAuthRequest(
    @SerializedName("device")
    val refreshTokenRequest: PasswordBasedAuthRequestPayload?
)
