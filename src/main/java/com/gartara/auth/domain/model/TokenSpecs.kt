/*
 * Token pair returned by the token-refresh calls; either token may be null.
 */
package com.gartara.auth.domain.model

data class TokenSpecs(
    val accessToken: String?,
    val refreshToken: String?
)
