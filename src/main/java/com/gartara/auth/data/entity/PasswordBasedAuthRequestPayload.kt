/*
 * Pairs a refresh token with a password, serialized as refresh_token and password.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class PasswordBasedAuthRequestPayload(
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("password")
    val password: String?
)
