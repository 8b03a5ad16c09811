/*
 * Reads the access token from a token reply.
 */
package com.gartara.data.entity.user.response

import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName

class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String
) : ResponseObject<String> {
    /**
     * The domain value is the access_token string, returned unchanged.
     */
    override fun toDomain(): String = accessToken
}
