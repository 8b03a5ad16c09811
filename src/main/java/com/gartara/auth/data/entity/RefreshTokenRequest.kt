/*
 * Carries only a refresh token, serialized under the JSON key refresh_token.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String?
)
