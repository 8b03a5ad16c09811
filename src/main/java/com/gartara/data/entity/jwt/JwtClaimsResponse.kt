/*
 * Holds three JWT claims read by Gson and copies them unchanged into the domain JwtClaims.
 */
package com.gartara.data.entity.jwt

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.jwt.JwtClaims

internal data class JwtClaimsResponse(
        @SerializedName("sub")
        val sub: String?,
        @SerializedName("account_type")
        val accountType: String?,
        @SerializedName("grant_type")
        val grantType: String?
) : ResponseObject<JwtClaims> {

    /**
     * Every claim is nullable, so a payload lacking any of these keys passes null through to the
     * domain object as is.
     */
    override fun toDomain(): JwtClaims {
        return JwtClaims(
                sub = sub,
                accountType = accountType,
                grantType = grantType
        )
    }
}
