/*
 * Holds the email address that EmailVerificationRequestWrapper sends as its inner account object.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

data class EmailVerificationRequest(
    @SerializedName("email")
    val email: String
)
