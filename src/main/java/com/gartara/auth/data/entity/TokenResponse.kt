/*
 * Gson model that reads the "access_token" value from a token response.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String?
)
