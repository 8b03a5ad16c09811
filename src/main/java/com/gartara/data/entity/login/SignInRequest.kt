/*
 * Sign-in request body wrapping the phone payload under the "signin" key.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class SignInRequest(
        @SerializedName("signin")
        val signInPayload: SignInPayload
)
