/*
 * Wraps a SignInPayload under the JSON key "signin" for a sign-in call.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("signin") val signInPayload: SignInPayload?
)
