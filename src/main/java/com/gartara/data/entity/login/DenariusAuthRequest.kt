/*
 * Same "device" wrapper as AuthRequest, but its payload carries a password too.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class DenariusAuthRequest(
        @SerializedName("device")
        val refreshTokenRequest: DenariusRefreshTokenRequest
)
