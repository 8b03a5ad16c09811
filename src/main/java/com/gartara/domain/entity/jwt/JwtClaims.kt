/*
 * Carries three claim values; each is nullable, so any may be missing.
 */
package com.gartara.domain.entity.jwt

data class JwtClaims(
    val sub: String?,
    val accountType: String?,
    val grantType: String?
)
