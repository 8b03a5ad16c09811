package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents an authentication request.
 *
 * @property refreshTokenRequest The refresh token request, sent under the "device" key.
 */

data class AuthRequest(
    @SerializedName("device")
    val refreshTokenRequest: RefreshTokenRequest?,
)
