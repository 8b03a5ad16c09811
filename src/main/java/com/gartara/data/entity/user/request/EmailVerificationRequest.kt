package com.gartara.data.entity.user.request

import u9.c_2

/**
 * Serializes as a single "email" field; this is only sent nested inside
 * EmailVerificationRequestWrapper.
 */
data class EmailVerificationRequest(
    @c_2("email")
    val email: String
)
