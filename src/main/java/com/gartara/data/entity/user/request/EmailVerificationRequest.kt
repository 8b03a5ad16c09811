package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializes as a single "email" field; this is only sent nested inside
 * EmailVerificationRequestWrapper.
 */
data class EmailVerificationRequest(
    @c_2("email")
    val email: String
)
