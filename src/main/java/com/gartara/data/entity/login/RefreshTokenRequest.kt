/*
 * Inner payload of AuthRequest, holding only the refresh token string.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class RefreshTokenRequest(
        @SerializedName("refresh_token")
        val refreshToken: String
)
