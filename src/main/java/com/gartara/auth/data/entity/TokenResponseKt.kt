/*
 * Unwraps a TokenResponse to its access token string, which may be null.
 */
@file:JvmName("TokenResponseKt")

package com.gartara.auth.data.entity

fun TokenResponse.toDomain(): String? {
    return this.accessToken
}
