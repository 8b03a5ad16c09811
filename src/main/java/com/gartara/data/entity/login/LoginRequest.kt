/*
 * Request body carrying the verification code under the "verification_code" key.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class LoginRequest(
        @SerializedName("verification_code")
        val code: String
)
