/*
 * Request body placing the refresh token object under the "device" key.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class AuthRequest(
        @SerializedName("device")
        val refreshTokenRequest: RefreshTokenRequest
)
