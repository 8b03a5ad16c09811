/*
 * Declares one operation that turns a token string into JwtClaims.
 */
package auth

import com.gartara.domain.entity.jwt.JwtClaims

interface JwtDecoder {
    fun decode(token: String): JwtClaims
}
