/*
 * Inner payload sending the refresh token together with the password as plain strings.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class DenariusRefreshTokenRequest(
        @SerializedName("refresh_token")
        val refreshToken: String,
        @SerializedName("password")
        val password: String
)
