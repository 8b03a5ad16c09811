package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The API expects the email nested under an "account" object, so the body reads {"account":
 * {"email": ...}}.
 */
data class EmailVerificationRequestWrapper(
    @c_2("account")
    val data: EmailVerificationRequest
)
